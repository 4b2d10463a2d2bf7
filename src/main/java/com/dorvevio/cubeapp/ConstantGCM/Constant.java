/*
 * Holds the GCM sender ID and server key as mutable static strings.
 */
package com.dorvevio.cubeapp.ConstantGCM;

public class Constant { public static String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static String Server_key="YOUR_SERVER_KEY";
}
