/*
 * Client-side CORBA proxy for the sensortag interface: each method either marshals a request to a
 * remote object or, when the servant sits in the same ORB, calls that servant directly through its
 * sensortagOperations view. Every method runs inside an endless loop that ends only by return or
 * throw, so a RemarshalException on the remote path or a null ServantObject on the local path
 * starts the attempt again. Remote calls follow one order: _request builds the outgoing stream,
 * any argument is written, _invoke sends it, the reply is decoded, and finally blocks close and
 * release both streams. Local calls are bracketed by _servant_preinvoke and _servant_postinvoke,
 * and completion is reported when the ORB hands out a ServantObjectExt. Apart from the fixed
 * repository-id list and the static _opsClass, the stub keeps no state of its own; the target
 * reference lives in the inherited ObjectImpl.
 */
package example.Sensors;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.CharacteristicComponentDescHelper;
import alma.ACS.ComponentStates;
import alma.ACS.ComponentStatesHelper;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.NoSuchCharacteristicHelper;
import alma.ACS.ROdouble;
import alma.ACS.ROdoubleHelper;
import alma.ACS.ROlongLong;
import alma.ACS.ROlongLongHelper;
import alma.ACS.stringSeqHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA.portable.ServantObjectExt;
import org.omg.CosPropertyService.PropertySet;
import org.omg.CosPropertyService.PropertySetHelper;

public class _sensortagStub extends ObjectImpl implements sensortag {
    private static final long serialVersionUID = 1L;

    /**
     * Repository ids this reference reports, most derived first: the sensortag interface, then the
     * three ACS interfaces it inherits. The list has to follow the IDL inheritance chain, since
     * _ids() offers it as the set of types this object supports.
     */
    private String[] ids = {
        "IDL:example/Sensors/sensortag:1.0",
        "IDL:alma/ACS/CharacteristicComponent:1.0",
        "IDL:alma/ACS/CharacteristicModel:1.0",
        "IDL:alma/ACS/ACSComponent:1.0"};

    /**
     * Returns the field itself rather than a copy, in the order declared above.
     */
    @Override
    public String[] _ids() {
        return this.ids;
    }

    /**
     * Type handed to _servant_preinvoke on every local call; the servant found there is then cast
     * to sensortagOperations, so this constant and that cast must name the same interface.
     */
    public static final Class _opsClass = sensortagOperations.class;

    /**
     * Invokes the parameterless publishTime operation and waits for its reply even though nothing
     * is returned. The structure here repeats in every method below: pick a path, make the call,
     * and loop back only when the ORB asks for a resend or refuses a local call.
     */
    @Override
    public void publishTime() {
        // Left only through return or throw; a swallowed RemarshalException or a null
        // ServantObject falls through to the next pass.
        while (true) {
            // Asked again on every pass, so a retry can switch between the remote and the local
            // path if the reference changes in between.
            if (!this._is_local()) {
                // Both streams start as null so the finally block can tell how far the call got
                // before anything failed.
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The second argument true means a reply is expected, so _invoke blocks until
                    // the server answers; with no in parameters nothing is written between
                    // _request and _invoke.
                    out = this._request("publishTime", true);
                    in = this._invoke(out);
                    // No result to decode, yet the finally block below still runs before the
                    // method actually returns.
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    // Reached when the reply carries a user exception. publishTime declares none,
                    // so any id that arrives is turned into an unchecked exception; the empty
                    // RemarshalException handler just above instead lets the loop send the request
                    // again.
                    final String id = aex.getId();
                    try {
                        // The id is taken before the reply stream is closed; if the close itself
                        // fails, that IOException message is thrown in place of the id-based one.
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // Only the repository id survives; the body of the exception left in the
                    // stream is never decoded.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    // out is still null only when _request itself threw, in which case there is
                    // nothing to close.
                    if (out != null) {
                        try {
                            // A failed close is rethrown as a RuntimeException, which takes the
                            // place of any return or exception already leaving the try block.
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    // Runs on every exit, including the normal return; when _invoke threw, in is
                    // still null and is passed on as it is.
                    this._releaseReply(in);
                }
            } else {
                // Asks the ORB for the collocated servant, checked against _opsClass and labelled
                // with the operation name; a null answer means no direct call is possible now, and
                // the loop starts over.
                final ServantObject so = this._servant_preinvoke("publishTime",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                // The servant object inside the ServantObject is viewed through the operations
                // interface, which is the type _opsClass named.
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    // Plain Java call: nothing is marshalled, so whatever the servant does happens
                    // on the caller's thread.
                    servant.publishTime();
                    // Completion is reported only to the extended ServantObjectExt; a plain
                    // ServantObject gets nothing but the postinvoke call below.
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    // With no checked exceptions declared, RuntimeException and Error between them
                    // cover anything the servant can throw; each is reported as exceptional
                    // completion and rethrown unchanged.
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    // Pairs every non-null _servant_preinvoke with a postinvoke, whether the
                    // servant returned or threw.
                    this._servant_postinvoke(so);
                }
                // Leaves the loop after the local call; without it the while loop would run the
                // servant a second time.
                return;
            }
        }
    }


    /**
     * Sends the parameterless on operation, waiting for the reply, with the same remote, local and
     * retry handling as publishTime.
     */
    @Override
    public void on() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The server dispatches on this exact string, so it has to match the IDL
                    // operation name character for character.
                    out = this._request("on", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // Any user-exception reply to on is reported only by its repository id.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // The local path uses the same label, so preinvoke and the wire request name one
                // operation.
                final ServantObject so = this._servant_preinvoke("on",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.on();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Return after postinvoke; leaving it out would repeat the servant call on the
                // next pass.
                return;
            }
        }
    }


    /**
     * Triggers publishLight on the target and waits for completion; there is no argument and no
     * result.
     */
    @Override
    public void publishLight() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Request for the publishLight operation; nothing is written before sending
                    // because the operation takes no input.
                    out = this._request("publishLight", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // An unexpected exception id from publishLight ends the call here instead of
                    // retrying.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // A null result here does not fail the call; the loop tries the whole dispatch
                // again.
                final ServantObject so = this._servant_preinvoke("publishLight",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishLight();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Exits after the direct call and postinvoke have both finished.
                return;
            }
        }
    }


    /**
     * Reads the name attribute. On the wire an attribute read is the operation _get_name, and the
     * reply holds a single string.
     */
    @Override
    public String name() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The _get_ prefix is the CORBA spelling for reading an attribute; the Java
                    // method has no prefix.
                    out = this._request("_get_name", true);
                    in = this._invoke(out);
                    // The string is read while the reply is still held: the return expression is
                    // evaluated first, and only then does the finally block release the stream.
                    return in.read_string();
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // The getter declares no user exceptions, so every exception id is reported as
                    // unexpected.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // The local path asks for the servant under the same _get_name label but then
                // calls the Java accessor name().
                final ServantObject so = this._servant_preinvoke("_get_name",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final String result = servant.name();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // The result is returned only after normalCompletion; if that call threw, the
                    // RuntimeException handler below would report the failure and the value would
                    // be dropped.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Invokes publishPressure remotely or on the local servant, returning once the call has
     * completed.
     */
    @Override
    public void publishPressure() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Response expected even for this void operation, so the caller learns about
                    // server-side failures.
                    out = this._request("publishPressure", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // The reply's exception body is discarded; only its id reaches the
                    // RuntimeException message.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local dispatch for publishPressure, subject to the same null-means-retry rule as
                // the other methods.
                final ServantObject so = this._servant_preinvoke("publishPressure",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishPressure();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Return ends the loop after the servant has run once.
                return;
            }
        }
    }


    /**
     * Reads the componentState attribute, decoding the enumerated value from the reply with
     * ComponentStatesHelper.
     */
    @Override
    public ComponentStates componentState() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Attribute read, hence the _get_ prefix on the operation name.
                    out = this._request("_get_componentState", true);
                    in = this._invoke(out);
                    // Decoding must happen before _releaseReply in the finally block; the return
                    // expression guarantees that order.
                    return ComponentStatesHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // No user exception is declared for the getter, so any id becomes a
                    // RuntimeException.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local lookup is labelled _get_componentState to match the remote operation.
                final ServantObject so = this._servant_preinvoke("_get_componentState",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ComponentStates result = servant.componentState();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Hands back the servant's value exactly as it produced it, with no
                    // marshalling step.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Fetches the oxygen attribute as an ROdouble. Remotely the value is decoded from the reply by
     * ROdoubleHelper; locally the servant's own return value is passed back.
     */
    @Override
    public ROdouble oxygen() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The attribute getter goes out as _get_oxygen with no arguments.
                    out = this._request("_get_oxygen", true);
                    in = this._invoke(out);
                    // ROdoubleHelper.read consumes the reply before the finally block releases it.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // Unexpected exception ids end the call; they are not retried.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Same label as the wire request, so both paths reach the oxygen accessor.
                final ServantObject so = this._servant_preinvoke("_get_oxygen",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.oxygen();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // The result object is the one the servant returned; the stub makes no copy.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Reads the light attribute; the steps are those of oxygen with the operation name changed.
     */
    @Override
    public ROdouble light() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // _get_light is the wire name the server uses to dispatch the attribute read.
                    out = this._request("_get_light", true);
                    in = this._invoke(out);
                    // The reference is decoded while the reply stream is still held.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Preinvoke for the light getter; a null answer sends control back to the top of
                // the loop.
                final ServantObject so = this._servant_preinvoke("_get_light",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.light();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Returned after completion is reported to a ServantObjectExt holder.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Calls get_all_characteristics, an ordinary operation rather than an attribute, so its wire
     * name has no _get_ prefix; the reply is decoded into a PropertySet by PropertySetHelper.
     */
    @Override
    public PropertySet get_all_characteristics() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // No parameters are written; the request goes straight to _invoke.
                    out = this._request("get_all_characteristics", true);
                    in = this._invoke(out);
                    // PropertySetHelper.read decodes the returned PropertySet before the reply is
                    // released.
                    return PropertySetHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // Any exception id in the reply is wrapped in a RuntimeException; nothing is
                    // declared for this operation.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local variant of the same operation, looked up under its plain name.
                final ServantObject so = this._servant_preinvoke("get_all_characteristics",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final PropertySet result = servant.get_all_characteristics();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // The servant's PropertySet is returned as is, with no marshalling in between.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Reads the humidity attribute, another ROdouble getter handled the same way as oxygen and
     * light.
     */
    @Override
    public ROdouble humidity() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The _get_humidity name tells the server this is an attribute read.
                    out = this._request("_get_humidity", true);
                    in = this._invoke(out);
                    // Decoding happens before the finally block releases the reply.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Direct dispatch when collocated; a refused preinvoke leads to another pass.
                final ServantObject so = this._servant_preinvoke("_get_humidity",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.humidity();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Returned only after normalCompletion has been reported, when the ORB
                    // supports it.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Reads the dioxide attribute, an ROdouble, through _get_dioxide remotely or the servant's
     * accessor locally.
     */
    @Override
    public ROdouble dioxide() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Attribute getter name on the wire, with no arguments.
                    out = this._request("_get_dioxide", true);
                    in = this._invoke(out);
                    // ROdoubleHelper.read is the single decode step for this result.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // The only exception details kept are the repository id, since no user
                    // exception is declared.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Lookup label matches the wire operation _get_dioxide.
                final ServantObject so = this._servant_preinvoke("_get_dioxide",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.dioxide();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // The servant's value is returned without a copy or conversion.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Invokes publishTemperature and waits for the server to finish; no input and no output.
     */
    @Override
    public void publishTemperature() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Operation name exactly as in the IDL, with the reply awaited.
                    out = this._request("publishTemperature", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // An exception reply for this void operation ends the call with a
                    // RuntimeException.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local dispatch of publishTemperature through the servant's operations interface.
                final ServantObject so = this._servant_preinvoke("publishTemperature",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishTemperature();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Stops the loop once the servant call and postinvoke are done.
                return;
            }
        }
    }


    /**
     * Reads the temperature attribute, decoded as an ROdouble on the remote path.
     */
    @Override
    public ROdouble temperature() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // _get_temperature is the attribute-read form of the name.
                    out = this._request("_get_temperature", true);
                    in = this._invoke(out);
                    // Read before the reply is released, as in the other getters.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Preinvoke for the temperature getter; a null answer retries rather than failing.
                final ServantObject so = this._servant_preinvoke("_get_temperature",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.temperature();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // The local result passes straight through from the servant.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Invokes publishHumidity, remote or local, and returns once it is done.
     */
    @Override
    public void publishHumidity() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Request for publishHumidity with a reply expected; nothing is marshalled
                    // before sending.
                    out = this._request("publishHumidity", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // An exception id in the reply is surfaced only as a message, never as a typed
                    // exception.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Collocated path for publishHumidity, entered only while _is_local reports true.
                final ServantObject so = this._servant_preinvoke("publishHumidity",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishHumidity();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Return after postinvoke so the loop does not call the servant again.
                return;
            }
        }
    }


    /**
     * Reads the pressure attribute, the last of the ROdouble getters, using the same structure as
     * the others.
     */
    @Override
    public ROdouble pressure() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The _get_pressure request carries no arguments.
                    out = this._request("_get_pressure", true);
                    in = this._invoke(out);
                    // The decoded result is returned before the finally block runs _releaseReply.
                    return ROdoubleHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local lookup for the pressure getter under the same label as the wire request.
                final ServantObject so = this._servant_preinvoke("_get_pressure",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROdouble result = servant.pressure();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Returns the servant's own ROdouble after completion is reported.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Calls descriptor, an operation rather than an attribute, and decodes the
     * CharacteristicComponentDesc it returns.
     */
    @Override
    public CharacteristicComponentDesc descriptor() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // No _get_ prefix: descriptor is called as an operation, not read as an
                    // attribute.
                    out = this._request("descriptor", true);
                    in = this._invoke(out);
                    // CharacteristicComponentDescHelper.read decodes the returned value from the
                    // reply stream.
                    return CharacteristicComponentDescHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // No user exception is declared for descriptor, so every id counts as
                    // unexpected.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local lookup uses the plain operation name, matching the remote request.
                final ServantObject so = this._servant_preinvoke("descriptor",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final CharacteristicComponentDesc result = servant.descriptor();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Returns the descriptor object the servant built, without marshalling it.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Invokes publishDioxide with no arguments and waits for completion.
     */
    @Override
    public void publishDioxide() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Operation name as in the IDL; the server matches on this string.
                    out = this._request("publishDioxide", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // An exception reply becomes a RuntimeException carrying only the repository
                    // id.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Collocated dispatch for publishDioxide; a null ServantObject means try again.
                final ServantObject so = this._servant_preinvoke("publishDioxide",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishDioxide();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Ends the loop once the local call has completed.
                return;
            }
        }
    }


    /**
     * Invokes publishOxygen, following the same void pattern as the other publish operations.
     */
    @Override
    public void publishOxygen() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Nothing is written into the request because the operation takes no input.
                    out = this._request("publishOxygen", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // The exception body is not decoded; only its id is reported.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Direct path for publishOxygen when the servant is collocated.
                final ServantObject so = this._servant_preinvoke("publishOxygen",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.publishOxygen();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Return after postinvoke, ending the loop.
                return;
            }
        }
    }


    /**
     * Looks up characteristics by name and returns them as a string array. This is one of only two
     * methods here that send an argument; the other is get_characteristic_by_name.
     */
    @Override
    public String[] find_characteristic(final String characteristicName) {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The request is created first; the argument can only be written into the
                    // stream this call returns.
                    out = this._request("find_characteristic", true);
                    // characteristicName is the only in parameter, so it is the only value written
                    // between _request and _invoke; the server reads parameters in IDL order.
                    out.write_string(characteristicName);
                    in = this._invoke(out);
                    // stringSeqHelper.read decodes a counted sequence into a String array; an
                    // empty sequence yields a zero-length array.
                    return stringSeqHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // No user exception is declared, so even an error about the name itself
                    // reaches the caller only as a RuntimeException.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local lookup under the operation name; the argument is not touched until the
                // servant is found.
                final ServantObject so = this._servant_preinvoke("find_characteristic",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    // The argument and the resulting array pass directly between caller and
                    // servant, so both sides share the same objects.
                    final String[] result = servant.find_characteristic(characteristicName);
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Sends the parameterless off operation, with a reply expected, just as on does.
     */
    @Override
    public void off() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The server dispatches on this name; it must stay equal to the IDL operation.
                    out = this._request("off", true);
                    in = this._invoke(out);
                    return;
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    // An unexpected exception id from off stops the call with a RuntimeException.
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local dispatch for off; a null answer from preinvoke leads to another pass.
                final ServantObject so = this._servant_preinvoke("off",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    servant.off();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
                // Return so the servant is called exactly once.
                return;
            }
        }
    }


    /**
     * Reads the time attribute, whose type is ROlongLong rather than ROdouble, decoded by
     * ROlongLongHelper.
     */
    @Override
    public ROlongLong time() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Attribute read, so the operation name carries the _get_ prefix.
                    out = this._request("_get_time", true);
                    in = this._invoke(out);
                    // ROlongLongHelper.read decodes the result before the reply is released.
                    return ROlongLongHelper.read(in);
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    final String id = aex.getId();
                    try {
                        aex.getInputStream().close();
                    } catch (final IOException iex) {
                        throw new RuntimeException("Unexpected exception "
                                + iex.toString());
                    }
                    throw new RuntimeException("Unexpected exception " + id);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Same label for the collocated lookup as for the wire request.
                final ServantObject so = this._servant_preinvoke("_get_time",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    final ROlongLong result = servant.time();
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    // Returns the servant's ROlongLong unchanged after completion is reported.
                    return result;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }


    /**
     * Fetches one characteristic by name as a CORBA Any. This is the only method that declares a
     * user exception: NoSuchCharacteristic is decoded from the reply or passed on from the
     * servant, while any other exception id still becomes a RuntimeException.
     */
    @Override
    public Any get_characteristic_by_name(final String characteristicName)
            throws NoSuchCharacteristic {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    // Request created before the argument is written into it.
                    out = this._request("get_characteristic_by_name", true);
                    // The name is the single in parameter, written in IDL order before sending.
                    out.write_string(characteristicName);
                    in = this._invoke(out);
                    // read_any yields an Any whose contents are whatever type the server placed in
                    // it; callers have to check its TypeCode before extracting.
                    return in.read_any();
                } catch (final RemarshalException rem) {
                } catch (final ApplicationException aex) {
                    // Unlike the other methods, the id is checked against a declared exception
                    // before falling back to an unexpected one.
                    final String id = aex.getId();
                    try {
                        // A match on the NoSuchCharacteristic repository id decodes and throws the
                        // typed exception.
                        if (id.equals("IDL:alma/ACS/NoSuchCharacteristic:1.0")) {
                            // The exception is decoded from the stream while it is still open; the
                            // inner finally closes it only afterwards.
                            throw NoSuchCharacteristicHelper.read(aex.getInputStream());
                        }
                        // Any other id stays an unexpected failure reported by its id only.
                        throw new RuntimeException("Unexpected exception " + id);
                    } finally {
                        // Closes the exception stream on both branches; an IOException here
                        // replaces whichever exception was being thrown.
                        try {
                            aex.getInputStream().close();
                        } catch (final IOException iex) {
                            throw new RuntimeException("Unexpected exception "
                                    + iex.toString());
                        }
                    }
                } finally {
                    // Outer cleanup matches the other methods: close out if it was created, then
                    // release the reply.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (final IOException ex) {
                            throw new RuntimeException(
                                    "Unexpected exception " + ex.toString());
                        }
                    }
                    this._releaseReply(in);
                }
            } else {
                // Local lookup for the lookup-by-name operation; the name argument is passed on
                // unchanged once the servant is found.
                final ServantObject so = this._servant_preinvoke("get_characteristic_by_name",
                        _sensortagStub._opsClass);
                if (so == null) {
                    continue;
                }
                final sensortagOperations servant = (sensortagOperations) so.servant;
                try {
                    // The declared NoSuchCharacteristic from the servant is caught separately
                    // below so it keeps its own type.
                    final Any result = servant.get_characteristic_by_name(characteristicName);
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).normalCompletion();
                    }
                    return result;
                } catch (final NoSuchCharacteristic ex) {
                    // As a declared exception, NoSuchCharacteristic needs its own handler; it is
                    // reported as exceptional completion and rethrown as is.
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final RuntimeException ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } catch (final Error ex) {
                    if (so instanceof ServantObjectExt) {
                        ((ServantObjectExt) so).exceptionalCompletion(ex);
                    }
                    throw ex;
                } finally {
                    // Postinvoke runs on every exit, matching the successful preinvoke above.
                    this._servant_postinvoke(so);
                }
            }
        }
    }
}
