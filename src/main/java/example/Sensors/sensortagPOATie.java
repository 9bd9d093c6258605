/*
 * Lets an object that only implements sensortagOperations serve requests without extending the
 * skeleton. The skeleton's _invoke calls these methods, and each one forwards to the held delegate
 * unchanged, returning its result and letting its exceptions, such as NoSuchCharacteristic, pass
 * through. An optional POA given at construction overrides the default POA used for the servant.
 */
package example.Sensors;

public class sensortagPOATie extends sensortagPOA
{

  /**
   * Target of every forwarded call; it must be set before requests arrive, because a null delegate
   * makes each call throw NullPointerException.
   */
  private example.Sensors.sensortagOperations _delegate;
  /**
   * Stays null unless the two-argument constructor was used; read by _default_POA.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public sensortagPOATie (example.Sensors.sensortagOperations delegate)
  {
    this._delegate = delegate;
  }

  public sensortagPOATie (example.Sensors.sensortagOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public example.Sensors.sensortag _this()
  {
    return example.Sensors.sensortagHelper.narrow(
    super._this_object());
  }

  public example.Sensors.sensortag _this(org.omg.CORBA.ORB orb)
  {
    return example.Sensors.sensortagHelper.narrow(
    super._this_object(orb));
  }

  /**
   * Returns the current forwarding target.
   */
  public example.Sensors.sensortagOperations _delegate ()
  {
    return this._delegate;
  }

  /**
   * Replaces the target; later requests go to the new delegate without reactivating the servant.
   */
  public void _delegate (example.Sensors.sensortagOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Falls back to the superclass default when no POA was given, which for a standard servant is
   * the ORB's root POA.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }

  public void publishTime ()
  {
    this._delegate.publishTime ();
  } // publishTime

  public void on ()
  {
    this._delegate.on ();
  } // on

  public void publishLight ()
  {
    this._delegate.publishLight ();
  } // publishLight

  /**
   * name, componentState, get_all_characteristics, descriptor and the characteristic lookups come
   * from the ACS base interfaces and are forwarded in the same way as the sensor operations.
   */
  public String name ()
  {
    return this._delegate.name ();
  } // name

  public void publishPressure ()
  {
    this._delegate.publishPressure ();
  } // publishPressure

  public alma.ACS.ComponentStates componentState ()
  {
    return this._delegate.componentState ();
  } // componentState

  public alma.ACS.ROdouble oxygen ()
  {
    return this._delegate.oxygen ();
  } // oxygen

  public alma.ACS.ROdouble light ()
  {
    return this._delegate.light ();
  } // light

  public org.omg.CosPropertyService.PropertySet get_all_characteristics ()
  {
    return this._delegate.get_all_characteristics ();
  } // get_all_characteristics

  public alma.ACS.ROdouble humidity ()
  {
    return this._delegate.humidity ();
  } // humidity

  public alma.ACS.ROdouble dioxide ()
  {
    return this._delegate.dioxide ();
  } // dioxide

  public void publishTemperature ()
  {
    this._delegate.publishTemperature ();
  } // publishTemperature

  public alma.ACS.ROdouble temperature ()
  {
    return this._delegate.temperature ();
  } // temperature

  public void publishHumidity ()
  {
    this._delegate.publishHumidity ();
  } // publishHumidity

  public alma.ACS.ROdouble pressure ()
  {
    return this._delegate.pressure ();
  } // pressure

  public alma.ACS.CharacteristicComponentDesc descriptor ()
  {
    return this._delegate.descriptor ();
  } // descriptor

  public void publishDioxide ()
  {
    this._delegate.publishDioxide ();
  } // publishDioxide

  public void publishOxygen ()
  {
    this._delegate.publishOxygen ();
  } // publishOxygen

  public String[] find_characteristic (String characteristic_name)
  {
    return this._delegate.find_characteristic (characteristic_name);
  } // find_characteristic

  public void off ()
  {
    this._delegate.off ();
  } // off

  public alma.ACS.ROlongLong time ()
  {
    return this._delegate.time ();
  } // time

  /**
   * NoSuchCharacteristic from the delegate propagates unchanged, and the skeleton's _invoke turns
   * it into an exception reply.
   */
  public org.omg.CORBA.Any get_characteristic_by_name (String name) throws alma.ACS.NoSuchCharacteristic
  {
    return this._delegate.get_characteristic_by_name (name);
  } // get_characteristic_by_name

} // class sensortagPOATie
