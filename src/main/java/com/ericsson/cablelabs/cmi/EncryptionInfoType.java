package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBToStringBuilder;

/**
 * <P/>
 * Java class for EncryptionInfoType complex type.
 * <P/>
 * <P/>
 * The following schema fragment specifies the expected content contained within this class.
 * <P/>
 * 
 * <PRE>
 * &lt;complexType name="EncryptionInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VendorName" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255" minOccurs="0"/>
 *         &lt;element name="ReceiverType" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255"/>
 *         &lt;element name="ReceiverVersion" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         &lt;element name="Encryption" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255" minOccurs="0"/>
 *         &lt;element name="EncryptionAlgorithm" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255" minOccurs="0"/>
 *         &lt;element name="EncryptionDateTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="EncryptionSystemInfo" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255" minOccurs="0"/>
 *         &lt;element name="EncryptionKeyBlock" type="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}string255" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </PRE>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncryptionInfoType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
    "vendorName",
    "receiverType",
    "receiverVersion",
    "encryption",
    "encryptionAlgorithm",
    "encryptionDateTime",
    "encryptionSystemInfo",
    "encryptionKeyBlock"
})
@SuppressWarnings("all")
public class EncryptionInfoType implements Equals, HashCode, ToString
{

    // Every element here uses the content/1 namespace, while the other types in this package use
    // core/1, so each element names it explicitly. A null optional element is left out when
    // marshalled.
    @XmlElement(name = "VendorName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String vendorName;
    // The only element the schema requires. Nothing here rejects null; the requirement is checked
    // only when schema validation is enabled.
    @XmlElement(name = "ReceiverType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", required = true)
    protected String receiverType;
    // Uses Long because xs:unsignedInt reaches 4294967295, beyond the int range. The setter does
    // not check the range.
    @XmlElement(name = "ReceiverVersion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "unsignedInt")
    protected Long receiverVersion;
    @XmlElement(name = "Encryption", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String encryption;
    @XmlElement(name = "EncryptionAlgorithm", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String encryptionAlgorithm;
    // Holds an xs:dateTime value as parsed, including any time zone offset.
    @XmlElement(name = "EncryptionDateTime", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar encryptionDateTime;
    @XmlElement(name = "EncryptionSystemInfo", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String encryptionSystemInfo;
    @XmlElement(name = "EncryptionKeyBlock", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String encryptionKeyBlock;

    /**
     * Gets the value of the vendorName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVendorName()
    {
        return vendorName;
    }

    /**
     * Sets the value of the vendorName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVendorName(String value)
    {
        this.vendorName = value;
    }

    /**
     * Gets the value of the receiverType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReceiverType()
    {
        return receiverType;
    }

    /**
     * Sets the value of the receiverType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReceiverType(String value)
    {
        this.receiverType = value;
    }

    /**
     * Gets the value of the receiverVersion property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getReceiverVersion()
    {
        return receiverVersion;
    }

    /**
     * Sets the value of the receiverVersion property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setReceiverVersion(Long value)
    {
        this.receiverVersion = value;
    }

    /**
     * Gets the value of the encryption property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEncryption()
    {
        return encryption;
    }

    /**
     * Sets the value of the encryption property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEncryption(String value)
    {
        this.encryption = value;
    }

    /**
     * Gets the value of the encryptionAlgorithm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEncryptionAlgorithm()
    {
        return encryptionAlgorithm;
    }

    /**
     * Sets the value of the encryptionAlgorithm property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEncryptionAlgorithm(String value)
    {
        this.encryptionAlgorithm = value;
    }

    /**
     * Gets the value of the encryptionDateTime property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getEncryptionDateTime()
    {
        return encryptionDateTime;
    }

    /**
     * Sets the value of the encryptionDateTime property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setEncryptionDateTime(XMLGregorianCalendar value)
    {
        this.encryptionDateTime = value;
    }

    /**
     * Gets the value of the encryptionSystemInfo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEncryptionSystemInfo()
    {
        return encryptionSystemInfo;
    }

    /**
     * Sets the value of the encryptionSystemInfo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEncryptionSystemInfo(String value)
    {
        this.encryptionSystemInfo = value;
    }

    /**
     * Gets the value of the encryptionKeyBlock property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEncryptionKeyBlock()
    {
        return encryptionKeyBlock;
    }

    /**
     * Sets the value of the encryptionKeyBlock property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEncryptionKeyBlock(String value)
    {
        this.encryptionKeyBlock = value;
    }

    // Appends all eight fields in propOrder sequence. When adding a field, also add it to
    // equals(Object, EqualsBuilder) and toString(ToStringBuilder) so equality and hashing stay
    // consistent.
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theVendorName;
            theVendorName = this.getVendorName();
            hashCodeBuilder.append(theVendorName);
        }
        {
            String theReceiverType;
            theReceiverType = this.getReceiverType();
            hashCodeBuilder.append(theReceiverType);
        }
        {
            Long theReceiverVersion;
            theReceiverVersion = this.getReceiverVersion();
            hashCodeBuilder.append(theReceiverVersion);
        }
        {
            String theEncryption;
            theEncryption = this.getEncryption();
            hashCodeBuilder.append(theEncryption);
        }
        {
            String theEncryptionAlgorithm;
            theEncryptionAlgorithm = this.getEncryptionAlgorithm();
            hashCodeBuilder.append(theEncryptionAlgorithm);
        }
        {
            XMLGregorianCalendar theEncryptionDateTime;
            theEncryptionDateTime = this.getEncryptionDateTime();
            hashCodeBuilder.append(theEncryptionDateTime);
        }
        {
            String theEncryptionSystemInfo;
            theEncryptionSystemInfo = this.getEncryptionSystemInfo();
            hashCodeBuilder.append(theEncryptionSystemInfo);
        }
        {
            String theEncryptionKeyBlock;
            theEncryptionKeyBlock = this.getEncryptionKeyBlock();
            hashCodeBuilder.append(theEncryptionKeyBlock);
        }
    }

    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Lists all eight fields by name, in propOrder sequence, including those that are null.
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            String theVendorName;
            theVendorName = this.getVendorName();
            toStringBuilder.append("vendorName", theVendorName);
        }
        {
            String theReceiverType;
            theReceiverType = this.getReceiverType();
            toStringBuilder.append("receiverType", theReceiverType);
        }
        {
            Long theReceiverVersion;
            theReceiverVersion = this.getReceiverVersion();
            toStringBuilder.append("receiverVersion", theReceiverVersion);
        }
        {
            String theEncryption;
            theEncryption = this.getEncryption();
            toStringBuilder.append("encryption", theEncryption);
        }
        {
            String theEncryptionAlgorithm;
            theEncryptionAlgorithm = this.getEncryptionAlgorithm();
            toStringBuilder.append("encryptionAlgorithm", theEncryptionAlgorithm);
        }
        {
            XMLGregorianCalendar theEncryptionDateTime;
            theEncryptionDateTime = this.getEncryptionDateTime();
            toStringBuilder.append("encryptionDateTime", theEncryptionDateTime);
        }
        {
            String theEncryptionSystemInfo;
            theEncryptionSystemInfo = this.getEncryptionSystemInfo();
            toStringBuilder.append("encryptionSystemInfo", theEncryptionSystemInfo);
        }
        {
            String theEncryptionKeyBlock;
            theEncryptionKeyBlock = this.getEncryptionKeyBlock();
            toStringBuilder.append("encryptionKeyBlock", theEncryptionKeyBlock);
        }
    }

    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The instanceof check rejects null. Subclass instances pass it and are compared only on the
    // eight fields declared here.
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        if (!(object instanceof EncryptionInfoType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // For the same instance the builder is left untouched, so it stays equal.
        if (this == object) {
            return;
        }
        // Each field below is compared with null allowed on both sides. Two nulls count as equal,
        // matching the hash contribution.
        final EncryptionInfoType that = ((EncryptionInfoType) object);
        {
            String lhsVendorName;
            lhsVendorName = this.getVendorName();
            String rhsVendorName;
            rhsVendorName = that.getVendorName();
            equalsBuilder.append(lhsVendorName, rhsVendorName);
        }
        {
            String lhsReceiverType;
            lhsReceiverType = this.getReceiverType();
            String rhsReceiverType;
            rhsReceiverType = that.getReceiverType();
            equalsBuilder.append(lhsReceiverType, rhsReceiverType);
        }
        {
            Long lhsReceiverVersion;
            lhsReceiverVersion = this.getReceiverVersion();
            Long rhsReceiverVersion;
            rhsReceiverVersion = that.getReceiverVersion();
            equalsBuilder.append(lhsReceiverVersion, rhsReceiverVersion);
        }
        {
            String lhsEncryption;
            lhsEncryption = this.getEncryption();
            String rhsEncryption;
            rhsEncryption = that.getEncryption();
            equalsBuilder.append(lhsEncryption, rhsEncryption);
        }
        {
            String lhsEncryptionAlgorithm;
            lhsEncryptionAlgorithm = this.getEncryptionAlgorithm();
            String rhsEncryptionAlgorithm;
            rhsEncryptionAlgorithm = that.getEncryptionAlgorithm();
            equalsBuilder.append(lhsEncryptionAlgorithm, rhsEncryptionAlgorithm);
        }
        {
            XMLGregorianCalendar lhsEncryptionDateTime;
            lhsEncryptionDateTime = this.getEncryptionDateTime();
            XMLGregorianCalendar rhsEncryptionDateTime;
            rhsEncryptionDateTime = that.getEncryptionDateTime();
            equalsBuilder.append(lhsEncryptionDateTime, rhsEncryptionDateTime);
        }
        {
            String lhsEncryptionSystemInfo;
            lhsEncryptionSystemInfo = this.getEncryptionSystemInfo();
            String rhsEncryptionSystemInfo;
            rhsEncryptionSystemInfo = that.getEncryptionSystemInfo();
            equalsBuilder.append(lhsEncryptionSystemInfo, rhsEncryptionSystemInfo);
        }
        {
            String lhsEncryptionKeyBlock;
            lhsEncryptionKeyBlock = this.getEncryptionKeyBlock();
            String rhsEncryptionKeyBlock;
            rhsEncryptionKeyBlock = that.getEncryptionKeyBlock();
            equalsBuilder.append(lhsEncryptionKeyBlock, rhsEncryptionKeyBlock);
        }
    }

    // Null and other types return false before any builder is created. Identity returns true
    // without comparing fields.
    public boolean equals(Object object)
    {
        if (!(object instanceof EncryptionInfoType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
