/*
 * Holds a single sensortag reference so it can be passed as an out or inout argument; reading,
 * writing and the TypeCode all go through sensortagHelper.
 */
package example.Sensors;

public final class sensortagHolder implements org.omg.CORBA.portable.Streamable
{
  public example.Sensors.sensortag value = null;

  public sensortagHolder ()
  {
  }

  public sensortagHolder (example.Sensors.sensortag initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = example.Sensors.sensortagHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    example.Sensors.sensortagHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return example.Sensors.sensortagHelper.type ();
  }

}
