package com.dorvevio.cubeapp.config;

public class Config {

    /**
     * Non-final, so any code can switch this at runtime.
     */
    public static boolean appendNotificationMessages = true;

    // global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    /**
     * Kept different from NOTIFICATION_ID so the two notifications use separate ids.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    // app general urls
    // Here are the URLs where the application can retrieve info through Backend Web Service
    /**
     * The web service's address, from the system property cubeapp.server; every URL below and
     * every model's image address starts with it.
     */
    public static String ServerUrl = System.getProperty("cubeapp.server", "http://203.0.113.10");

    public  static String cubianUrl =ServerUrl + "/cubians/";
    /**
     * These URLs are non-final statics and can be reassigned anywhere at runtime.
     */
    public  static String ProductUrl =ServerUrl + "/products/";
    public  static String ApplicationUrl=ServerUrl + "/portfolios/";
    public static String CertificateUrl=ServerUrl + "/certificates/";
    public static String ContactUs=ServerUrl + "/contactus/";
    public static String TechnologiesUrl=ServerUrl + "/technologies/";
    public static String TestimonialUrl = ServerUrl + "/testimonies/";
    public static String DeviceIdUrl = ServerUrl + "/deviceid/";

    /**
     * Push type codes must stay distinct from each other.
     */
    public static final int PUSH_TYPE_CHATROOM = 1;
    public static final int PUSH_TYPE_USER = 2;

}
