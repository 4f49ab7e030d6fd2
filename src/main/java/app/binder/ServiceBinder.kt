package app.binder

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * What the screens ask of the control service through its binder
 * ("com.obvevex.equalizer.sound.volume.ServiceBinderAidl").
 */
interface ServiceBinder : IInterface {

    /**
     * A screen has bound the service: it goes to the foreground.
     */
    fun onConnected()

    /**
     * False while the app itself changes the volume (the volume booster), so that the service does
     * not follow those changes.
     */
    fun setAdEnabled(enabled: Boolean)

    /**
     * The service side.
     */
    abstract class Binder : android.os.Binder(), ServiceBinder {

        init {
            attachInterface(this, DESCRIPTOR)
        }

        abstract fun onRequestForeground()

        abstract fun onBoundChanged(boolean: Boolean)

        override fun onConnected() = onRequestForeground()

        override fun setAdEnabled(enabled: Boolean) = onBoundChanged(!enabled)

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                TRANSACTION_ON_CONNECTED -> {
                    data.enforceInterface(DESCRIPTOR)
                    onConnected()
                }

                TRANSACTION_SET_AD_ENABLED -> {
                    data.enforceInterface(DESCRIPTOR)
                    setAdEnabled(data.readInt() != 0)
                }

                else -> return super.onTransact(code, data, reply, flags)
            }
            reply?.writeNoException()
            return true
        }
    }

    object Stub {
        /**
         * The caller side when the service runs in another process.
         */
        class Proxy(private val remote: IBinder) : ServiceBinder {

            override fun asBinder(): IBinder = remote

            override fun onConnected() = call(TRANSACTION_ON_CONNECTED) {}

            override fun setAdEnabled(enabled: Boolean) = call(TRANSACTION_SET_AD_ENABLED) { it.writeInt(if (enabled) 1 else 0) }

            private fun call(code: Int, write: (Parcel) -> Unit) {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    write(data)
                    remote.transact(code, data, reply, 0)
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
    }

    companion object {
        const val DESCRIPTOR = "com.obvevex.equalizer.sound.volume.ServiceBinderAidl"
        private const val TRANSACTION_ON_CONNECTED = IBinder.FIRST_CALL_TRANSACTION
        private const val TRANSACTION_SET_AD_ENABLED = IBinder.FIRST_CALL_TRANSACTION + 1
    }
}
