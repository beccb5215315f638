/*
 * Holds the provider and licensing values of one job as a plain bean, which Axis serializes as the
 * JobSettings type in the service namespace. A RecordingJob carries one in its jobSettings member.
 * The static TypeDesc is built at class load and maps each property to an optional, non-nillable
 * element of the same name: four strings followed by three ints.
 */
package ZalreTix.Server.TV.Microsoft;

/**
 * Provider and licensing settings of one recording job, filled by the RM from the recording and
 * the service's L2VConfiguration defaults.
 */
public class JobSettings implements java.io.Serializable {
    private String providerId;

    private String providerName;

    private String country;

    private String currency;

    /**
     * This is a primitive int, so an unset priority is never left out of a request; it is sent as
     * 0. The same holds for both window lengths below.
     */
    private int importPriority;

    private int licenseWindowLength;

    private int availabilityWindowLength;

    public JobSettings() {
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getImportPriority() {
        return importPriority;
    }

    public void setImportPriority(int importPriority) {
        this.importPriority = importPriority;
    }

    public int getLicenseWindowLength() {
        return licenseWindowLength;
    }

    public void setLicenseWindowLength(int licenseWindowLength) {
        this.licenseWindowLength = licenseWindowLength;
    }

    public int getAvailabilityWindowLength() {
        return availabilityWindowLength;
    }

    public void setAvailabilityWindowLength(int availabilityWindowLength) {
        this.availabilityWindowLength = availabilityWindowLength;
    }

    /**
     * Each name must match a bean property exactly, because Axis pairs every element with its
     * getter and setter by field name. The order of the pairs also sets the order of the elements
     * in the serialized XML.
     */
    private static org.apache.axis.description.TypeDesc typeDesc = OssBackendLiveToVodWSSoapStub.typeDesc(JobSettings.class,
            "JobSettings", "providerId", org.apache.axis.Constants.XSD_STRING, "providerName", org.apache.axis.Constants.XSD_STRING,
            "country", org.apache.axis.Constants.XSD_STRING, "currency", org.apache.axis.Constants.XSD_STRING,
            "importPriority", org.apache.axis.Constants.XSD_INT, "licenseWindowLength", org.apache.axis.Constants.XSD_INT,
            "availabilityWindowLength", org.apache.axis.Constants.XSD_INT);

    /**
     * Axis finds this static method by reflection when the bean serializer and deserializer
     * registered by the stub describe this class.
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
