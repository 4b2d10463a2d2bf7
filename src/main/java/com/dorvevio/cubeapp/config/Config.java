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

    public  static String cubianUrl ="http://203.0.113.10/cubians/";
    /**
     * These URLs are non-final statics and can be reassigned anywhere at runtime.
     */
    public  static String ProductUrl ="http://203.0.113.10/products/";
    public  static String ApplicationUrl="http://203.0.113.10/portfolios/";
    public static String CertificateUrl="http://203.0.113.10/certificates/";
    public static String ContactUs="http://203.0.113.10/contactus/";
    public static String TechnologiesUrl="http://203.0.113.10/technologies/";
    public static String TestimonialUrl = "http://203.0.113.10/testimonies/";
    /**
     * Despite its name, this holds a URL, not a device id.
     */
    public static String Device_id = "http://203.0.113.10/deviceid/";

    /**
     * Push type codes must stay distinct from each other.
     */
    public static final int PUSH_TYPE_CHATROOM = 1;
    public static final int PUSH_TYPE_USER = 2;

}
