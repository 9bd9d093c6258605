/*
 * Combines the sensor operations with the CORBA object and ACS characteristic component contracts.
 */
package example.Sensors;

public interface sensortag extends sensortagOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, alma.ACS.CharacteristicComponent
{
} // interface sensortag
