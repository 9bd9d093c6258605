/*
 * Declares the component's remote operations: read-only properties returning ACS property objects
 * for six sensor values and a time value, on and off calls, and one publish call for each of those
 * values.
 */
package example.Sensors;

public interface sensortagOperations  extends alma.ACS.CharacteristicComponentOperations
{

  // readable attributes supplying sensor data
  alma.ACS.ROdouble temperature ();
  alma.ACS.ROdouble light ();
  alma.ACS.ROdouble pressure ();
  alma.ACS.ROdouble humidity ();
  alma.ACS.ROdouble dioxide ();
  alma.ACS.ROdouble oxygen ();
  alma.ACS.ROlongLong time ();
  void on ();
  void off ();
  void publishTemperature ();
  void publishLight ();
  void publishPressure ();
  void publishHumidity ();
  void publishDioxide ();
  void publishOxygen ();
  void publishTime ();
} // interface sensortagOperations
