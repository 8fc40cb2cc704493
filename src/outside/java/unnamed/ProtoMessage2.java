/*
 * A message class that creates and registers one shared default instance when the class loads.
 * dispatch answers numbered requests with constants, new objects or that default instance.
 */
package unnamed;

public final class ProtoMessage2 extends ModelConfig {
   private int bitField;
   
   private Payload payload;
   
	private String valueOne;
	private String valueTwo;

   private static final ProtoMessage2 DEFAULT_INSTANCE;

   public ProtoMessage2(){
   	super();
   	this.valueOne = "";
   	this.valueTwo = "";
   
   }
   
	static {
		DEFAULT_INSTANCE = new ProtoMessage2();
		register(ProtoMessage2.class, DEFAULT_INSTANCE);
	}

	// Generated-message dispatch; unhandled method codes yield null.
	@Override
	public final Object dispatch(int method) {
		// Codes are 1-based: 1 gives byte 1, 2 gives null, 3 a ServiceInstance over the default, 4
		// a new message, 5 a DelegatingCurve, and 6 the default instance.
		switch (method - 1) {
		case 0:
			return ((byte) 1);
		case 1:
			return null;
		case 2:
			Object[] objects = {"", "", "", ""};
			return new ServiceInstance(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new ProtoMessage2();
		case 4:
			return new DelegatingCurve(DEFAULT_INSTANCE);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			return null;
		}
	}
}
