/*
 * Runs a sensortag server and a client in one process. The server ORB activates its root POA's
 * manager and serves a Tag through sensortagPOATie. The Tie's stringified IOR is read by a second
 * ORB, which narrows it and calls each operation in turn, printing the results. Tag's only mutable
 * state is the component state, which on and off flip between ON and OFF. Its characteristics live
 * in a fixed map that the two lookups read. The property getters hand back fresh references with
 * no servant behind them, which main only prints as IORs.
 */
import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.ROdouble;
import alma.ACS.ROdoubleHelper;
import alma.ACS.ROlongLong;
import alma.ACS.ROlongLongHelper;
import example.Sensors.sensortag;
import example.Sensors.sensortagHelper;
import example.Sensors.sensortagOperations;
import example.Sensors.sensortagPOATie;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CosPropertyService.PropertySet;
import org.omg.CosPropertyService.PropertySetHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Serves a sensortag through sensortagPOATie on 127.0.0.1, then drives every operation from a
 * second ORB over IIOP and prints each result.
 */
public class SensortagExample
{
  public static void main (String[] args) throws Exception
  {
    Properties props = new Properties ();
    props.setProperty ("OAIAddr", "127.0.0.1");

    ORB serverOrb = ORB.init (new String[0], props);
    POA poa = POAHelper.narrow (serverOrb.resolve_initial_references ("RootPOA"));
    // The POA manager starts out holding requests, so it is activated before any call arrives;
    // otherwise the client's calls would be queued rather than dispatched.
    poa.the_POAManager ().activate ();
    // servant_to_reference on the root POA activates the Tie implicitly. Tag is given the server
    // ORB to build Any values and the POA to mint property references.
    String ior = serverOrb.object_to_string (poa.servant_to_reference (new sensortagPOATie (new Tag (serverOrb, poa))));

    // A separate ORB reads the IOR back, so every call below goes through a stub instead of
    // straight to the servant.
    ORB clientOrb = ORB.init (new String[0], props);
    sensortag tag = sensortagHelper.narrow (clientOrb.string_to_object (ior));
    System.out.println ("name: " + tag.name ());
    System.out.println ("componentState: " + tag.componentState ());
    System.out.println ("descriptor: " + tag.descriptor ().name);
    tag.on ();
    System.out.println ("on, componentState: " + tag.componentState ());
    tag.publishTemperature ();
    tag.publishLight ();
    tag.publishPressure ();
    tag.publishHumidity ();
    tag.publishDioxide ();
    tag.publishOxygen ();
    tag.publishTime ();
    System.out.println ("temperature: " + clientOrb.object_to_string (tag.temperature ()));
    System.out.println ("light: " + clientOrb.object_to_string (tag.light ()));
    System.out.println ("pressure: " + clientOrb.object_to_string (tag.pressure ()));
    System.out.println ("humidity: " + clientOrb.object_to_string (tag.humidity ()));
    System.out.println ("dioxide: " + clientOrb.object_to_string (tag.dioxide ()));
    System.out.println ("oxygen: " + clientOrb.object_to_string (tag.oxygen ()));
    System.out.println ("time: " + clientOrb.object_to_string (tag.time ()));
    // Matches keys that contain the text, so "unit" finds only "units".
    System.out.println ("find_characteristic(\"unit\"): " + Arrays.toString (tag.find_characteristic ("unit")));
    // This lookup needs an exact key, so "units" is used here, while "unit" would throw.
    System.out.println ("get_characteristic_by_name(\"units\"): " + tag.get_characteristic_by_name ("units").extract_string ());
    try
    {
      // "colour" is not in the map; the servant's NoSuchCharacteristic reaches the client as this
      // user exception.
      tag.get_characteristic_by_name ("colour");
    }
    catch (NoSuchCharacteristic ex)
    {
      System.out.println ("get_characteristic_by_name(\"colour\"): " + ex.getClass ().getSimpleName ());
    }
    System.out.println ("get_all_characteristics: " + clientOrb.object_to_string (tag.get_all_characteristics ()));
    tag.off ();
    System.out.println ("off, componentState: " + tag.componentState ());

    // shutdown(true) waits for work in progress; the client ORB stops first so no call is
    // outstanding when the server goes down.
    clientOrb.shutdown (true);
    serverOrb.shutdown (true);
  }

  /**
   * The example's own implementation: it prints each publish call and answers from its own state.
   */
  static class Tag implements sensortagOperations
  {
    /**
     * Immutable; both characteristic lookups only read it.
     */
    private final Map<String, String> characteristics = Map.of ("units", "SI", "description", "sensor tag");
    private final ORB orb;
    private final POA poa;
    /**
     * Starts OFF until on is called, so the first printed state is OFF.
     */
    private ComponentStates state = ComponentStates.OFF;

    Tag (ORB orb, POA poa)
    {
      this.orb = orb;
      this.poa = poa;
    }

    /**
     * Mints a new reference with a system-assigned object id on each call, without activating any
     * servant, so two calls to the same getter give different IORs. WrongPolicy is rethrown
     * unchecked because the operations declare no such exception.
     */
    private org.omg.CORBA.Object reference (String id)
    {
      try
      {
        return poa.create_reference (id);
      }
      catch (org.omg.PortableServer.POAPackage.WrongPolicy ex)
      {
        throw new IllegalStateException (ex);
      }
    }

    /**
     * unchecked_narrow only wraps the reference in the stub type and makes no _is_a call, so it
     * works although nothing serves the reference.
     */
    public ROdouble temperature () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROdouble light () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROdouble pressure () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROdouble humidity () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROdouble dioxide () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROdouble oxygen () { return ROdoubleHelper.unchecked_narrow (reference (ROdoubleHelper.id ())); }
    public ROlongLong time () { return ROlongLongHelper.unchecked_narrow (reference (ROlongLongHelper.id ())); }
    public PropertySet get_all_characteristics () { return PropertySetHelper.unchecked_narrow (reference (PropertySetHelper.id ())); }

    public void on () { state = ComponentStates.ON; }
    public void off () { state = ComponentStates.OFF; }
    public void publishTemperature () { System.out.println ("  tag: publishTemperature"); }
    public void publishLight () { System.out.println ("  tag: publishLight"); }
    public void publishPressure () { System.out.println ("  tag: publishPressure"); }
    public void publishHumidity () { System.out.println ("  tag: publishHumidity"); }
    public void publishDioxide () { System.out.println ("  tag: publishDioxide"); }
    public void publishOxygen () { System.out.println ("  tag: publishOxygen"); }
    public void publishTime () { System.out.println ("  tag: publishTime"); }

    public String name () { return "sensortag"; }
    public ComponentStates componentState () { return state; }
    public CharacteristicComponentDesc descriptor () { return new CharacteristicComponentDesc (name ()); }

    public String[] find_characteristic (String characteristic_name)
    {
      // Tests each key for the text and sorts the hits: "unit" gives [units], an empty string
      // matches both keys and gives [description, units], and text matching nothing gives an empty
      // array.
      return characteristics.keySet ().stream ().filter (n -> n.contains (characteristic_name)).sorted ().toArray (String[]::new);
    }

    public Any get_characteristic_by_name (String name) throws NoSuchCharacteristic
    {
      String value = characteristics.get (name);
      // "units" yields an Any holding "SI"; any other name is refused.
      if (value == null)
        throw new NoSuchCharacteristic ();
      // Built on the server ORB handed in at construction, since this runs inside the servant.
      Any any = orb.create_any ();
      any.insert_string (value);
      return any;
    }
  }
}
