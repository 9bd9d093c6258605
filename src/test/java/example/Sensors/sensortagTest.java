/*
 * Tests the sensortag binding end to end. Once per class, start builds a server ORB, a child POA
 * "tags" with implicit activation, and a Tie over one shared Recorder. It then turns the Tie's
 * reference into a client stub by stringifying it on the server ORB and reading it on a separate
 * client ORB. Each test calls through that stub and checks what Recorder logged in calls, which is
 * emptied before every test, or handed out in refs. References are compared through their IOR
 * strings. One test swaps the Tie's delegate and must restore it, because every test shares the
 * same tie.
 */
package example.Sensors;

import static org.junit.jupiter.api.Assertions.*;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.ROdouble;
import alma.ACS.ROdoubleHelper;
import alma.ACS.ROdoublePOA;
import alma.ACS.ROlongLong;
import alma.ACS.ROlongLongHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosPropertyService.PropertySet;
import org.omg.CosPropertyService.PropertySetHelper;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Drives the binding as a caller joins it: a server ORB on 127.0.0.1 serves a Recorder through
 * sensortagPOATie, and a client ORB narrows its IOR with sensortagHelper.
 */
class sensortagTest
{
  static ORB serverOrb;
  static ORB clientOrb;
  static POA poa;
  /**
   * Child of the root POA; only the Tie lives here, while property references and the other
   * servants use the root POA.
   */
  static POA tags;
  /**
   * One Recorder for the whole class; calls is cleared before each test but refs is kept, so
   * property references stay the same across tests.
   */
  static Recorder impl = new Recorder ();
  static sensortagPOATie tie;
  static sensortag remote;

  @BeforeAll
  static void start () throws Exception
  {
    Properties props = new Properties ();
    props.setProperty ("OAIAddr", "127.0.0.1");
    serverOrb = ORB.init (new String[0], props);
    poa = POAHelper.narrow (serverOrb.resolve_initial_references ("RootPOA"));
    poa.the_POAManager ().activate ();
    clientOrb = ORB.init (new String[0], props);
    // Only implicit activation is requested and the other policies keep their defaults, which lets
    // _this activate the Tie on first use.
    tags = poa.create_POA ("tags", poa.the_POAManager (),
        new Policy[] {poa.create_implicit_activation_policy (ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION)});
    // _this activates the Tie in the POA it was given.
    tie = new sensortagPOATie (impl, tags);
    // Passing serverOrb binds the servant to that ORB, which the no-argument _this in a later test
    // relies on.
    remote = toClient (tie._this (serverOrb));
  }

  @AfterAll
  static void stop ()
  {
    // Client first, so no call is still in flight when the server ORB stops.
    clientOrb.shutdown (true);
    serverOrb.shutdown (true);
  }

  @BeforeEach
  void clear ()
  {
    impl.calls.clear ();
  }

  static sensortag toClient (org.omg.CORBA.Object ref)
  {
    // Round trip through an IOR string, so the client ORB builds its own stub and calls cross IIOP
    // instead of taking the collocated path a server-side reference would take.
    return sensortagHelper.narrow (clientOrb.string_to_object (serverOrb.object_to_string (ref)));
  }

  static void assertSameReference (org.omg.CORBA.Object expected, org.omg.CORBA.Object actual)
  {
    // Each side stringifies with the ORB that owns its reference; equal strings mean the same
    // profiles and object key.
    assertEquals (serverOrb.object_to_string (expected), clientOrb.object_to_string (actual));
  }

  @Test
  void onAndOffReachTheImplementation ()
  {
    remote.on ();
    remote.off ();
    assertEquals (List.of ("on", "off"), impl.calls);
  }

  @Test
  void eachPublishReachesItsOwnOperation ()
  {
    remote.publishTemperature ();
    remote.publishLight ();
    remote.publishPressure ();
    remote.publishHumidity ();
    remote.publishDioxide ();
    remote.publishOxygen ();
    remote.publishTime ();
    assertEquals (List.of ("publishTemperature", "publishLight", "publishPressure", "publishHumidity",
        "publishDioxide", "publishOxygen", "publishTime"), impl.calls);
  }

  @Test
  void eachPropertyIsTheImplementationsOwnReference ()
  {
    // Map.of evaluates all seven remote calls before forEach runs, so every entry of refs has been
    // filled on the server by the time it is read.
    Map<String, org.omg.CORBA.Object> got = Map.of ("temperature", remote.temperature (), "light", remote.light (),
        "pressure", remote.pressure (), "humidity", remote.humidity (), "dioxide", remote.dioxide (),
        "oxygen", remote.oxygen (), "time", remote.time ());
    got.forEach ((attr, ref) -> assertSameReference (impl.refs.get (attr), ref));
  }

  @Test
  void identityAndState ()
  {
    assertEquals ("tag", remote.name ());
    assertEquals (ComponentStates.ON, remote.componentState ());
    assertEquals ("tag", remote.descriptor ().name);
  }

  @Test
  void characteristicsAndTheUnknownName () throws Exception
  {
    // Recorder checks the reverse direction, so "unit" matches because it is contained in "units".
    assertArrayEquals (new String[] {"units"}, remote.find_characteristic ("unit"));
    assertEquals ("SI", remote.get_characteristic_by_name ("units").extract_string ());
    assertThrows (NoSuchCharacteristic.class, () -> remote.get_characteristic_by_name ("colour"));
    PropertySet all = remote.get_all_characteristics ();
    assertSameReference (impl.refs.get ("characteristics"), all);
  }

  @Test
  void colocatedCallsHandBackTheServantsOwnObjects ()
  {
    // The no-argument _this reuses the ORB the Tie was given in start, so the reference it returns
    // is local.
    sensortag local = tie._this ();
    assertTrue (((ObjectImpl) local)._is_local ());
    // A collocated call passes Java objects without marshalling, so the test expects the very same
    // descriptor and exception instances back, where IIOP would deliver copies.
    assertSame (impl.desc, local.descriptor ());
    assertSame (impl.missing, assertThrows (NoSuchCharacteristic.class, () -> local.get_characteristic_by_name ("colour")));
  }

  @Test
  void servedThroughTieOrSubclassAndRefusingUnknownOperations () throws Exception
  {
    Recorder other = new Recorder ();
    // Redirects the shared tie; the finally restores impl so later tests still reach it even if
    // the call fails.
    tie._delegate (other);
    try
    {
      remote.on ();
    }
    finally
    {
      tie._delegate (impl);
    }
    // The root POA activates Recorder itself implicitly, so a sensortagPOA subclass serves without
    // any Tie.
    toClient (poa.servant_to_reference (other)).off ();
    assertEquals (List.of ("on", "off"), other.calls);
    // impl saw nothing, since calls was cleared before the test and both calls went to other.
    assertEquals (List.of (), impl.calls);
    // The tie is already active in tags and that POA keeps one id per servant, so _this returns
    // the existing reference and tags maps it back to the tie.
    assertSame (tie, tags.reference_to_servant (tie._this (serverOrb)));
    ObjectImpl raw = (ObjectImpl) remote;
    // A request naming an operation the skeleton does not know comes back to the client as
    // BAD_OPERATION.
    assertThrows (BAD_OPERATION.class, () -> raw._invoke (raw._request ("explode", true)));
  }

  @Test
  void helperAndHolderCarryReferences () throws Exception
  {
    assertNull (sensortagHelper.narrow (null));
    // An ROdouble servant in the root POA, reached from the client ORB, gives a reference of
    // another type.
    org.omg.CORBA.Object other = clientOrb.string_to_object (serverOrb.object_to_string (poa.servant_to_reference (new ROdoublePOA () {})));
    // narrow asks the object through _is_a, gets false and throws BAD_PARAM; unchecked_narrow
    // below skips the check and wraps it in the stub anyway.
    assertThrows (BAD_PARAM.class, () -> sensortagHelper.narrow (other));
    assertInstanceOf (_sensortagStub.class, sensortagHelper.unchecked_narrow (other));

    Any any = clientOrb.create_any ();
    sensortagHelper.insert (any, remote);
    assertTrue (sensortagHelper.extract (any)._is_equivalent (remote));

    OutputStream out = clientOrb.create_output_stream ();
    new sensortagHolder (remote)._write (out);
    sensortagHolder back = new sensortagHolder ();
    // The holder wrote the reference into a CDR stream and now reads it back from the stream's
    // input side; the restored reference must be equivalent, and the holder's TypeCode carries the
    // helper's repository id.
    back._read (out.create_input_stream ());
    assertTrue (back.value._is_equivalent (remote));
    assertEquals (sensortagHelper.id (), back._type ().id ());
  }

  /**
   * Records each call that reaches it and answers from what it holds.
   */
  static class Recorder extends sensortagPOA
  {
    final List<String> calls = new ArrayList<> ();
    final Map<String, org.omg.CORBA.Object> refs = new HashMap<> ();
    final CharacteristicComponentDesc desc = new CharacteristicComponentDesc ("tag");
    /**
     * One instance thrown on every miss, so the collocated test can check identity.
     */
    final NoSuchCharacteristic missing = new NoSuchCharacteristic ();

    /**
     * Creates each attribute's reference once and caches it under attr, so repeated getter calls
     * return the same IOR and tests can compare against refs. Creation uses the root POA, which
     * assigns ids itself, and WrongPolicy is rethrown unchecked.
     */
    org.omg.CORBA.Object ref (String attr, String id)
    {
      return refs.computeIfAbsent (attr, a -> {
        try
        {
          return poa.create_reference (id);
        }
        catch (WrongPolicy ex)
        {
          throw new IllegalStateException (ex);
        }
      });
    }

    public ROdouble temperature () { return ROdoubleHelper.unchecked_narrow (ref ("temperature", ROdoubleHelper.id ())); }
    public ROdouble light () { return ROdoubleHelper.unchecked_narrow (ref ("light", ROdoubleHelper.id ())); }
    public ROdouble pressure () { return ROdoubleHelper.unchecked_narrow (ref ("pressure", ROdoubleHelper.id ())); }
    public ROdouble humidity () { return ROdoubleHelper.unchecked_narrow (ref ("humidity", ROdoubleHelper.id ())); }
    public ROdouble dioxide () { return ROdoubleHelper.unchecked_narrow (ref ("dioxide", ROdoubleHelper.id ())); }
    public ROdouble oxygen () { return ROdoubleHelper.unchecked_narrow (ref ("oxygen", ROdoubleHelper.id ())); }
    public ROlongLong time () { return ROlongLongHelper.unchecked_narrow (ref ("time", ROlongLongHelper.id ())); }
    public PropertySet get_all_characteristics () { return PropertySetHelper.unchecked_narrow (ref ("characteristics", PropertySetHelper.id ())); }

    public void on () { calls.add ("on"); }
    public void off () { calls.add ("off"); }
    public void publishTemperature () { calls.add ("publishTemperature"); }
    public void publishLight () { calls.add ("publishLight"); }
    public void publishPressure () { calls.add ("publishPressure"); }
    public void publishHumidity () { calls.add ("publishHumidity"); }
    public void publishDioxide () { calls.add ("publishDioxide"); }
    public void publishOxygen () { calls.add ("publishOxygen"); }
    public void publishTime () { calls.add ("publishTime"); }

    public String name () { return "tag"; }
    /**
     * Always ON, whatever on and off were called.
     */
    public ComponentStates componentState () { return ComponentStates.ON; }
    public CharacteristicComponentDesc descriptor () { return desc; }

    public String[] find_characteristic (String characteristic_name)
    {
      // Matches when the argument is a substring of "units": "unit" and "" give [units], while
      // "colour" gives an empty array.
      return "units".contains (characteristic_name) ? new String[] {"units"} : new String[0];
    }

    public Any get_characteristic_by_name (String name) throws NoSuchCharacteristic
    {
      if (!name.equals ("units"))
        throw missing;
      // Built on the server ORB, since this runs inside the servant.
      Any any = serverOrb.create_any ();
      any.insert_string ("SI");
      return any;
    }
  }
}
