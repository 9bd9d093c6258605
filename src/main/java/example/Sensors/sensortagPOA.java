/*
 * Server-side skeleton that takes an incoming request by operation name, decodes its arguments,
 * calls the matching sensortagOperations method on this servant and encodes the result into the
 * reply. Operation names map to integer indices in a static table, and _invoke switches on that
 * index, so each table entry needs a matching case. Attribute reads arrive as _get_ followed by
 * the attribute name. Subclasses supply the actual operations; _this narrows the servant's
 * reference to sensortag, and _all_interfaces reports the repository ids the servant supports.
 */
package example.Sensors;

public abstract class sensortagPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, example.Sensors.sensortagOperations
{

  // operation name -> dispatch index used by _invoke
  private static java.util.HashMap<String,Integer> m_opsHash = new java.util.HashMap<String,Integer>();
  /**
   * The indices follow no order of their own; each only needs to match a case label in _invoke,
   * and names not in the table are rejected there as BAD_OPERATION.
   */
  static
  {
    m_opsHash.put ( "publishTime", Integer.valueOf(0));
    m_opsHash.put ( "on", Integer.valueOf(1));
    m_opsHash.put ( "publishLight", Integer.valueOf(2));
    m_opsHash.put ( "_get_name", Integer.valueOf(3));
    m_opsHash.put ( "publishPressure", Integer.valueOf(4));
    m_opsHash.put ( "_get_componentState", Integer.valueOf(5));
    m_opsHash.put ( "_get_oxygen", Integer.valueOf(6));
    m_opsHash.put ( "_get_light", Integer.valueOf(7));
    m_opsHash.put ( "get_all_characteristics", Integer.valueOf(8));
    m_opsHash.put ( "_get_humidity", Integer.valueOf(9));
    m_opsHash.put ( "_get_dioxide", Integer.valueOf(10));
    m_opsHash.put ( "publishTemperature", Integer.valueOf(11));
    m_opsHash.put ( "_get_temperature", Integer.valueOf(12));
    m_opsHash.put ( "publishHumidity", Integer.valueOf(13));
    m_opsHash.put ( "_get_pressure", Integer.valueOf(14));
    m_opsHash.put ( "descriptor", Integer.valueOf(15));
    m_opsHash.put ( "publishDioxide", Integer.valueOf(16));
    m_opsHash.put ( "publishOxygen", Integer.valueOf(17));
    m_opsHash.put ( "find_characteristic", Integer.valueOf(18));
    m_opsHash.put ( "off", Integer.valueOf(19));
    m_opsHash.put ( "_get_time", Integer.valueOf(20));
    m_opsHash.put ( "get_characteristic_by_name", Integer.valueOf(21));
  }

  /**
   * Repository ids from the most specific interface down to the base ACS component, so type
   * queries against this servant match any of these interfaces.
   */
  private String[] ids = {"IDL:example/Sensors/sensortag:1.0", "IDL:alma/ACS/CharacteristicComponent:1.0", "IDL:alma/ACS/CharacteristicModel:1.0", "IDL:alma/ACS/ACSComponent:1.0"};

  /**
   * Returns this servant's object reference, obtained from _this_object, narrowed to sensortag.
   */
  public example.Sensors.sensortag _this()
  {
    return example.Sensors.sensortagHelper.narrow(
    super._this_object());
  }

  /**
   * Same as above, but passes the given ORB to _this_object.
   */
  public example.Sensors.sensortag _this(org.omg.CORBA.ORB orb)
  {
    return example.Sensors.sensortagHelper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A missing entry means the client named an operation this interface lacks; the lookup fails
    // before any argument is read.
    java.lang.Integer __method = m_opsHash.get ( $method );
    if ( null == __method )
        throw new org.omg.CORBA.BAD_OPERATION($method + " not found");

    switch ( __method.intValue () )
    {
       case 0:  // example/Sensors/sensortag/publishTime
       {
         // Operations without a result still need a reply created, even though nothing is written
         // to it.
         out = $rh.createReply();
         this.publishTime ();
         break;
       }

       case 1:  // example/Sensors/sensortag/on
       {
         out = $rh.createReply();
         this.on ();
         break;
       }

       case 2:  // example/Sensors/sensortag/publishLight
       {
         out = $rh.createReply();
         this.publishLight ();
         break;
       }

       case 3:  // alma/ACS/ACSComponent/_get_name
       {
         out = $rh.createReply();
         // name is an attribute of ACSComponent, so its reader arrives as _get_name and the string
         // is written straight onto the reply.
         out.write_string (this.name ());
         break;
       }

       case 4:  // example/Sensors/sensortag/publishPressure
       {
         out = $rh.createReply();
         this.publishPressure ();
         break;
       }

       case 5:  // alma/ACS/ACSComponent/_get_componentState
       {
         out = $rh.createReply();
         // componentState is an enum, so it is encoded through its helper rather than as an object
         // reference.
         alma.ACS.ComponentStatesHelper.write (out,this.componentState ());
         break;
       }

       case 6:  // example/Sensors/sensortag/_get_oxygen
       {
         out = $rh.createReply();
         // Property readers return object references; the helper writes the reference, so the
         // client receives a handle to the property object and not a number.
         alma.ACS.ROdoubleHelper.write (out,this.oxygen ());
         break;
       }

       case 7:  // example/Sensors/sensortag/_get_light
       {
         out = $rh.createReply();
         alma.ACS.ROdoubleHelper.write (out,this.light ());
         break;
       }

       case 8:  // alma/ACS/CharacteristicModel/get_all_characteristics
       {
         out = $rh.createReply();
         org.omg.CosPropertyService.PropertySetHelper.write (out,this.get_all_characteristics ());
         break;
       }

       case 9:  // example/Sensors/sensortag/_get_humidity
       {
         out = $rh.createReply();
         alma.ACS.ROdoubleHelper.write (out,this.humidity ());
         break;
       }

       case 10:  // example/Sensors/sensortag/_get_dioxide
       {
         out = $rh.createReply();
         alma.ACS.ROdoubleHelper.write (out,this.dioxide ());
         break;
       }

       case 11:  // example/Sensors/sensortag/publishTemperature
       {
         out = $rh.createReply();
         this.publishTemperature ();
         break;
       }

       case 12:  // example/Sensors/sensortag/_get_temperature
       {
         out = $rh.createReply();
         alma.ACS.ROdoubleHelper.write (out,this.temperature ());
         break;
       }

       case 13:  // example/Sensors/sensortag/publishHumidity
       {
         out = $rh.createReply();
         this.publishHumidity ();
         break;
       }

       case 14:  // example/Sensors/sensortag/_get_pressure
       {
         out = $rh.createReply();
         alma.ACS.ROdoubleHelper.write (out,this.pressure ());
         break;
       }

       case 15:  // alma/ACS/CharacteristicComponent/descriptor
       {
         out = $rh.createReply();
         alma.ACS.CharacteristicComponentDescHelper.write (out,this.descriptor ());
         break;
       }

       case 16:  // example/Sensors/sensortag/publishDioxide
       {
         out = $rh.createReply();
         this.publishDioxide ();
         break;
       }

       case 17:  // example/Sensors/sensortag/publishOxygen
       {
         out = $rh.createReply();
         this.publishOxygen ();
         break;
       }

       case 18:  // alma/ACS/CharacteristicModel/find_characteristic
       {
         // The argument is read from the request first; only then is the reply opened and the
         // string sequence written to it.
         String characteristicName = in.read_string ();
         out = $rh.createReply();
         alma.ACS.stringSeqHelper.write (out,this.find_characteristic (characteristicName));
         break;
       }

       case 19:  // example/Sensors/sensortag/off
       {
         out = $rh.createReply();
         this.off ();
         break;
       }

       case 20:  // example/Sensors/sensortag/_get_time
       {
         out = $rh.createReply();
         // time is a 64-bit integer property, so it uses the ROlongLong helper instead of
         // ROdouble.
         alma.ACS.ROlongLongHelper.write (out,this.time ());
         break;
       }

       case 21:  // alma/ACS/CharacteristicModel/get_characteristic_by_name
       {
         // The name is read before the try, so a failure to decode it is not handled as
         // NoSuchCharacteristic.
         String name = in.read_string ();
         try {
         // The normal reply is created before the call; if the call throws, createExceptionReply
         // replaces it and only the exception is sent back.
         out = $rh.createReply();
         out.write_any (this.get_characteristic_by_name (name));
         }
         catch (alma.ACS.NoSuchCharacteristic $ex)
         {
           // For example, a request for a characteristic name that the component rejects ends
           // here, with NoSuchCharacteristic encoded in place of an Any.
           out = $rh.createExceptionReply ();
           alma.ACS.NoSuchCharacteristicHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if an index in m_opsHash lacked a case; every index from 0 to 21 has one,
       // and this path would return a null stream.
       default:
         break;
    }
    return out;
  } // _invoke

  // Type-safe interface change support
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Ignores poa and objectId and reports the same ids for every object this servant incarnates.
    return ids; 
  }

} // class sensortagPOA
