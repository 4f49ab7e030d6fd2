package app.lighting.dao;

import app.dordavo.model.DordaVoColorGroup;

import java.util.List;

/**
 * Colour groups of the edge-lighting border, kept in "DordaVoColorGroup.db". DordaVoColorGroupDaoImpl
 * runs each method on the Room database.
 */
public interface DordaVoColorGroupDao {
  /** Ids in list order, -1 for a row that was skipped. */
  List<Long> insertAll(List<DordaVoColorGroup> list);

  /** The group with this id, or null. */
  DordaVoColorGroup select(long id);

  /** The newest custom group (colorType 0), or null. */
  DordaVoColorGroup selectLatestByColorType();

  /** Updates the row of the group's id or inserts it; the saved row, or null when the group has no colours. */
  DordaVoColorGroup upsert(DordaVoColorGroup group);
}
