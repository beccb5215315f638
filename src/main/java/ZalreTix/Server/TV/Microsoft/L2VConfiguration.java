/*
 * Carries the service-wide defaults that getL2VConfiguration returns and setL2VConfiguration
 * sends, both through the stub in this package. It has five string and three int properties. The
 * static TypeDesc maps each one to an optional element named after it in the service namespace.
 * The three int defaults have the same names as the int settings of JobSettings, with a "default"
 * prefix.
 */
package ZalreTix.Server.TV.Microsoft;

/**
 * Service-wide defaults. The RM reads them for job settings, VOD metadata and the content URL;
 * firstUploadUNCPath has the form \\host\share.
 */
public class L2VConfiguration implements java.io.Serializable {
    private String defaultCountry;

    private String defaultCurrency;

    /**
     * The price is kept as a string, unlike the int defaults, so this bean carries it as text and
     * never parses or checks its format.
     */
    private String defaultPrice;

    private String defaultProviderName;

    private String firstUploadUNCPath;

    /**
     * A new instance starts every int default at 0. A configuration built locally and sent with
     * setL2VConfiguration therefore carries 0 for any int default that was not set, rather than
     * leaving it out.
     */
    private int defaultImportPriority;

    private int defaultLicenseWindowLength;

    private int defaultAvailabilityWindowLength;

    public L2VConfiguration() {
    }

    public String getDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getDefaultProviderName() {
        return defaultProviderName;
    }

    public void setDefaultProviderName(String defaultProviderName) {
        this.defaultProviderName = defaultProviderName;
    }

    public String getFirstUploadUNCPath() {
        return firstUploadUNCPath;
    }

    public void setFirstUploadUNCPath(String firstUploadUNCPath) {
        this.firstUploadUNCPath = firstUploadUNCPath;
    }

    public int getDefaultImportPriority() {
        return defaultImportPriority;
    }

    public void setDefaultImportPriority(int defaultImportPriority) {
        this.defaultImportPriority = defaultImportPriority;
    }

    public int getDefaultLicenseWindowLength() {
        return defaultLicenseWindowLength;
    }

    public void setDefaultLicenseWindowLength(int defaultLicenseWindowLength) {
        this.defaultLicenseWindowLength = defaultLicenseWindowLength;
    }

    public int getDefaultAvailabilityWindowLength() {
        return defaultAvailabilityWindowLength;
    }

    public void setDefaultAvailabilityWindowLength(int defaultAvailabilityWindowLength) {
        this.defaultAvailabilityWindowLength = defaultAvailabilityWindowLength;
    }

    /**
     * The string members are listed first and the ints after them, and this order becomes the
     * element order on the wire. Each name must equal the property name exactly, or Axis cannot
     * bind the element to its getter and setter.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(L2VConfiguration.class,
            "L2VConfiguration", "defaultCountry", org.apache.axis.Constants.XSD_STRING,
            "defaultCurrency", org.apache.axis.Constants.XSD_STRING, "defaultPrice", org.apache.axis.Constants.XSD_STRING,
            "defaultProviderName", org.apache.axis.Constants.XSD_STRING, "firstUploadUNCPath", org.apache.axis.Constants.XSD_STRING,
            "defaultImportPriority", org.apache.axis.Constants.XSD_INT, "defaultLicenseWindowLength", org.apache.axis.Constants.XSD_INT,
            "defaultAvailabilityWindowLength", org.apache.axis.Constants.XSD_INT);

    /**
     * Looked up by Axis through reflection when it builds the bean serializer for this class.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
