package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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
 * <p>
 * Java class for TrickType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrickType">
 * &lt;complexContent>
 * &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}ContentAssetType">
 * &lt;sequence>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}BitRate"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}VendorName" minOccurs="0"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}VendorProduct"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}ForVersion"/>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/content/1}TrickMode"/>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrickType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", propOrder = {
        "bitRate", "vendorName", "vendorProduct", "forVersion", "trickMode" })
public class TrickType extends ContentAssetType implements Equals, HashCode, ToString
{

    // A BigInteger with no range check here, so zero or negative values are accepted as set.
    @XmlElement(name = "BitRate", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", required = true)
    protected BigInteger bitRate;

    @XmlElement(name = "VendorName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1")
    protected String vendorName;

    @XmlElement(name = "VendorProduct", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", required = true)
    protected String vendorProduct;

    @XmlElement(name = "ForVersion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", required = true)
    protected String forVersion;

    @XmlElement(name = "TrickMode", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/content/1", required = true)
    protected String trickMode;

    /**
     * Gets the value of the bitRate property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getBitRate()
    {
        return bitRate;
    }

    /**
     * Sets the value of the bitRate property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setBitRate(BigInteger value)
    {
        this.bitRate = value;
    }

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
     * Gets the value of the vendorProduct property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVendorProduct()
    {
        return vendorProduct;
    }

    /**
     * Sets the value of the vendorProduct property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVendorProduct(String value)
    {
        this.vendorProduct = value;
    }

    /**
     * Gets the value of the forVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getForVersion()
    {
        return forVersion;
    }

    /**
     * Sets the value of the forVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setForVersion(String value)
    {
        this.forVersion = value;
    }

    /**
     * Gets the value of the trickMode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTrickMode()
    {
        return trickMode;
    }

    /**
     * Sets the value of the trickMode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTrickMode(String value)
    {
        this.trickMode = value;
    }

    // Hashes the inherited ContentAssetType fields first, then this class's own. Changing the
    // order changes every hash value, though equality stays the same.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        // Without this call, two TrickType objects differing only in inherited fields would
        // collide more often, and the hash would no longer reflect everything equals compares.
        super.hashCode(hashCodeBuilder);
        {
            BigInteger theBitRate;
            theBitRate = this.getBitRate();
            hashCodeBuilder.append(theBitRate);
        }
        {
            String theVendorName;
            theVendorName = this.getVendorName();
            hashCodeBuilder.append(theVendorName);
        }
        {
            String theVendorProduct;
            theVendorProduct = this.getVendorProduct();
            hashCodeBuilder.append(theVendorProduct);
        }
        {
            String theForVersion;
            theForVersion = this.getForVersion();
            hashCodeBuilder.append(theForVersion);
        }
        {
            String theTrickMode;
            theTrickMode = this.getTrickMode();
            hashCodeBuilder.append(theTrickMode);
        }
    }

    // A new builder per call, so the result follows the current values of both inherited and own
    // fields.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder)
    {
        // Inherited fields are written first, so they appear before bitRate in the output.
        super.toString(toStringBuilder);
        {
            BigInteger theBitRate;
            theBitRate = this.getBitRate();
            toStringBuilder.append("bitRate", theBitRate);
        }
        {
            String theVendorName;
            theVendorName = this.getVendorName();
            toStringBuilder.append("vendorName", theVendorName);
        }
        {
            String theVendorProduct;
            theVendorProduct = this.getVendorProduct();
            toStringBuilder.append("vendorProduct", theVendorProduct);
        }
        {
            String theForVersion;
            theForVersion = this.getForVersion();
            toStringBuilder.append("forVersion", theForVersion);
        }
        {
            String theTrickMode;
            theTrickMode = this.getTrickMode();
            toStringBuilder.append("trickMode", theTrickMode);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // The instanceof TrickType test runs before super.equals. A plain ContentAssetType argument is
    // therefore rejected here, and the parent's comparison is never reached for it.
    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        if (!(object instanceof TrickType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // The same instance returns without touching the builder, so it stays equal.
        if (this == object) {
            return;
        }
        // Runs only after the cast is known to be valid and the argument is a different instance.
        // Inherited fields are compared before this class's own.
        super.equals(object, equalsBuilder);
        final TrickType that = ((TrickType) object);
        {
            BigInteger lhsBitRate;
            lhsBitRate = this.getBitRate();
            BigInteger rhsBitRate;
            rhsBitRate = that.getBitRate();
            equalsBuilder.append(lhsBitRate, rhsBitRate);
        }
        {
            String lhsVendorName;
            lhsVendorName = this.getVendorName();
            String rhsVendorName;
            rhsVendorName = that.getVendorName();
            equalsBuilder.append(lhsVendorName, rhsVendorName);
        }
        {
            String lhsVendorProduct;
            lhsVendorProduct = this.getVendorProduct();
            String rhsVendorProduct;
            rhsVendorProduct = that.getVendorProduct();
            equalsBuilder.append(lhsVendorProduct, rhsVendorProduct);
        }
        {
            String lhsForVersion;
            lhsForVersion = this.getForVersion();
            String rhsForVersion;
            rhsForVersion = that.getForVersion();
            equalsBuilder.append(lhsForVersion, rhsForVersion);
        }
        {
            String lhsTrickMode;
            lhsTrickMode = this.getTrickMode();
            String rhsTrickMode;
            rhsTrickMode = that.getTrickMode();
            equalsBuilder.append(lhsTrickMode, rhsTrickMode);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Rejects null and non-TrickType arguments before the builder is created, including
        // parent-type instances.
        if (!(object instanceof TrickType)) {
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
