package app.dordavo.api

import p3.ServiceMvpView

/** The view of a fragment whose presenter works through the activity's bound service. */
interface ColorGroupType : ServiceMvpView
