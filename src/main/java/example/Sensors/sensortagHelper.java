/*
 * Converts between CORBA object references and the sensortag type: it puts them into Any values
 * and streams, supplies the repository id and TypeCode, and narrows plain references into
 * sensortag proxies. Narrowing either returns the object unchanged or wraps its delegate in a
 * _sensortagStub, so calls go through the ORB.
 */
package example.Sensors;

abstract public class sensortagHelper
{
  /**
   * Repository id that narrow checks with _is_a and that type() uses when it builds the interface
   * TypeCode.
   */
  private static String  _id = "IDL:example/Sensors/sensortag:1.0";

  public static void insert (org.omg.CORBA.Any a, example.Sensors.sensortag that)
  {
    a.insert_Object (that);
  }

  public static example.Sensors.sensortag extract (org.omg.CORBA.Any a)
  {
    return narrow (a.extract_Object ());
  }

  /**
   * Cache for type(), filled on its first call.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build and store the TypeCode only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (example.Sensors.sensortagHelper.id (), "sensortag");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static example.Sensors.sensortag read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads the reference with _sensortagStub as the stub class, then narrows it.
    return narrow (istream.read_Object (_sensortagStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, example.Sensors.sensortag value)
  {
    ostream.write_Object (value);
  }

  public static example.Sensors.sensortag narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof example.Sensors.sensortag)
      return (example.Sensors.sensortag)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
    else {
      // Reached only after _is_a has confirmed the type; the new stub shares obj's delegate, so it
      // talks to the same target as obj.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      example.Sensors._sensortagStub stub = new example.Sensors._sensortagStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a check, so a reference of another type raises no
   * BAD_PARAM here.
   */
  public static example.Sensors.sensortag unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof example.Sensors.sensortag)
      return (example.Sensors.sensortag)obj;
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      example.Sensors._sensortagStub stub = new example.Sensors._sensortagStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
