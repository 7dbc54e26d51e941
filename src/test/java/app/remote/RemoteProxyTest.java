/*
 * Checks a proxy written on RemoteProxy against an in-process Binder under Robolectric. EchoProxy
 * fills the parcel from createRequestParcel with the text, passes it to transact with a code and
 * reads the reply string. EchoService answers ECHO with the upper-cased text and REFUSE with an
 * exception in the reply, which the caller is expected to get thrown again with its type and
 * message.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    private static final String DESCRIPTOR = "app.remote.IEcho";
    private static final int ECHO = IBinder.FIRST_CALL_TRANSACTION;
    private static final int REFUSE = ECHO + 1;

    /** The remote side: checks the token, then echoes the text in upper case or refuses. */
    private static final class EchoService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws unless the request starts with the DESCRIPTOR token, so the test also expects
            // the request parcel to carry the token given to the proxy.
            data.enforceInterface(DESCRIPTOR);
            if (code == REFUSE) {
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            // A reply starts with its exception header, so the no-exception marker goes before the
            // string; on REFUSE the header holds the IllegalStateException and no result follows.
            reply.writeNoException();
            reply.writeString(data.readString().toUpperCase());
            return true;
        }
    }

    /** The caller's proxy, as a subclass of RemoteProxy is written. */
    private static final class EchoProxy extends RemoteProxy {
        EchoProxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        String call(int code, String text) throws RemoteException {
            Parcel data = createRequestParcel();
            data.writeString(text);
            Parcel reply = transact(code, data);
            try {
                return reply.readString();
            } finally {
                reply.recycle();
            }
        }
    }

    @Test
    public void callIsAnsweredWithTheReply() throws RemoteException {
        assertEquals("HELLO", new EchoProxy(new EchoService()).call(ECHO, "hello"));
    }

    @Test
    public void exceptionOfTheRemoteSideIsRethrown() {
        EchoProxy proxy = new EchoProxy(new EchoService());
        IllegalStateException thrown =
                assertThrows(IllegalStateException.class, () -> proxy.call(REFUSE, "hello"));
        assertEquals("refused", thrown.getMessage());
    }
}
