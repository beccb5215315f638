package com.ericsson.cablelabs.cmi;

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
 * This type defines extensions to the Base Metadata Title type to be used for an ad 
 * 
 * <p>Java class for AdvertisementType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AdvertisementType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}TitleBaseType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/ad/1}AdId"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdvertisementType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/ad/1", propOrder = {
    "adId"
})
public class AdvertisementType
    extends TitleBaseType
    implements Equals, HashCode, ToString
{

    // AdId is bound in the ad namespace, while the inherited fields keep the namespace of
    // TitleBaseType. Both the element name and the namespace must match for it to bind.
    @XmlElement(name = "AdId", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/ad/1", required = true)
    protected AdIdType adId;

    /**
     * Gets the value of the adId property.
     * 
     * @return
     *     possible object is
     *     {@link AdIdType }
     *     
     */
    public AdIdType getAdId() {
        return adId;
    }

    /**
     * Sets the value of the adId property.
     * 
     * @param value
     *     allowed object is
     *     {@link AdIdType }
     *     
     */
    public void setAdId(AdIdType value) {
        this.adId = value;
    }

    // Inherited fields go in first and adId last. Reordering these calls changes the hash value.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        {
            AdIdType theAdId;
            theAdId = this.getAdId();
            hashCodeBuilder.append(theAdId);
        }
    }

    /**
     * Computes a hash code from the properties of this object.
     * 
     * @return A reasonably unique integer hashCode code.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        // The inherited fields are written before adId, so the output lists them first.
        super.toString(toStringBuilder);
        {
            AdIdType theAdId;
            theAdId = this.getAdId();
            toStringBuilder.append("adId", theAdId);
        }
    }

    /**
     * Create a String representation of this object. The result does not have to be guaranteed unique, but should be reasonably unique.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // The type is checked before super.equals, so an object that is only a TitleBaseType is
        // never compared field by field. The builder just records false.
        if (!(object instanceof AdvertisementType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // The inherited fields must match as well as adId for the two to be equal.
        super.equals(object, equalsBuilder);
        final AdvertisementType that = ((AdvertisementType) object);
        {
            AdIdType lhsAdId;
            lhsAdId = this.getAdId();
            AdIdType rhsAdId;
            rhsAdId = that.getAdId();
            equalsBuilder.append(lhsAdId, rhsAdId);
        }
    }

    /**
     * Compares the properties of this object with those of another instance of this type or a subtype.
     */
    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any object that is not an AdvertisementType.
        if (!(object instanceof AdvertisementType)) {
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
