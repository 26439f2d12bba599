/*
 * Enumerates known devices, each pairing the string returned by getDevice with a category code
 * from the TYPE_ constants. ALL and NONE use -1 and -2, product models use 0, platform chips use 1
 * and display kinds use 2. The string need not match the constant name; TCC60, for instance,
 * carries "TCC60-YJ".
 */
package com.ralledor.memoryobserver.model;

public enum DeviceType {
    ALL("all", -1),
    NONE("none", -2),
    T1("T1", 0),
    T2("T2", 0),
    T3("T3", 0),
    T4("T4", 0),
    T6("T6", 0),
    T8("T8", 0),
    T10("T10", 0),
    T1_4G("T1-4G", 0),
    T2_4G("T2-4G", 0),
    TC300("TC300", 0),
    TCC60("TCC60-YJ", 0),
	JZ_AX100("JZ_AX100", 0),
	TKS_O3("T30", 0),
	TKS_O8("T80", 0),
    T4A("T4A", 0),

    TCC70("TCC70", 0),

    RK3368("rk3368", 1),
    RK312X("rk312x", 1),

    LED("LED", 2),
    LCD("LCD", 2);
    
    public static final int TYPE_ALL = -1;
    public static final int TYPE_NONE = -2;
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_PLATFORM = 1;
    public static final int TYPE_DISPLAY = 2;
    
	private String device;
	private int type;

	private DeviceType(String device, int type) {
		this.device = device;
		this.type = type;
	}

	public String getDevice() {
		return device;
	}

	public int getType() {
		return type;
	}
}
