/*
 * Binds the PlacementOpportunityRegionType XML complex type to a Java bean extending
 * PlacementOpportunityBaseType, with an optional signal region reference, an optional inline
 * signal region and a linear video ad element declared required. JAXB fills the fields directly
 * and writes them in propOrder sequence: signalRegionRef, signalRegion, linearVideoAd. hashCode,
 * toString and equals first hand the builder to the inherited overload and then append the three
 * local fields. The no-argument forms just create the JAXB builder, delegate to it and return its
 * result.
 */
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
 * <p>Java class for PlacementOpportunityRegionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacementOpportunityRegionType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", propOrder = {
    "signalRegionRef",
    "signalRegion",
    "linearVideoAd"
})
public class PlacementOpportunityRegionType
    extends PlacementOpportunityBaseType
    implements Equals, HashCode, ToString
{

    // signalRegionRef and signalRegion carry no required flag, so either may be null. Nothing in
    // this class stops both being set at once or both being absent.
    @XmlElement(name = "SignalRegionRef", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected AssetRefType signalRegionRef;
    @XmlElement(name = "SignalRegion", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected SignalRegionType signalRegion;
    // The required flag here is schema metadata for JAXB. The setter still accepts null without a
    // check, so a bean built in code can hold no linear video ad until one is set.
    @XmlElement(name = "LinearVideoAd", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", required = true)
    protected LinearVideoAdType linearVideoAd;

    /**
     * Gets the value of the signalRegionRef property.
     * 
     * @return
     *     possible object is
     *     {@link AssetRefType }
     *     
     */
    public AssetRefType getSignalRegionRef() {
        return signalRegionRef;
    }

    /**
     * Sets the value of the signalRegionRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link AssetRefType }
     *     
     */
    public void setSignalRegionRef(AssetRefType value) {
        this.signalRegionRef = value;
    }

    /**
     * Gets the value of the signalRegion property.
     * 
     * @return
     *     possible object is
     *     {@link SignalRegionType }
     *     
     */
    public SignalRegionType getSignalRegion() {
        return signalRegion;
    }

    /**
     * Sets the value of the signalRegion property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignalRegionType }
     *     
     */
    public void setSignalRegion(SignalRegionType value) {
        this.signalRegion = value;
    }

    /**
     * Gets the value of the linearVideoAd property.
     * 
     * @return
     *     possible object is
     *     {@link LinearVideoAdType }
     *     
     */
    public LinearVideoAdType getLinearVideoAd() {
        return linearVideoAd;
    }

    /**
     * Sets the value of the linearVideoAd property.
     * 
     * @param value
     *     allowed object is
     *     {@link LinearVideoAdType }
     *     
     */
    public void setLinearVideoAd(LinearVideoAdType value) {
        this.linearVideoAd = value;
    }

    // Feeds the inherited fields and then the three local ones into the builder. equals compares
    // the same set, which keeps equal objects on equal hash codes.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(getSignalRegionRef());
        hashCodeBuilder.append(getSignalRegion());
        hashCodeBuilder.append(getLinearVideoAd());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Each block reads its value through the getter and labels it with the field name. A null
    // value is passed to the builder as it is rather than skipped.
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        {
            AssetRefType theSignalRegionRef;
            theSignalRegionRef = this.getSignalRegionRef();
            toStringBuilder.append("signalRegionRef", theSignalRegionRef);
        }
        {
            SignalRegionType theSignalRegion;
            theSignalRegion = this.getSignalRegion();
            toStringBuilder.append("signalRegion", theSignalRegion);
        }
        {
            LinearVideoAdType theLinearVideoAd;
            theLinearVideoAd = this.getLinearVideoAd();
            toStringBuilder.append("linearVideoAd", theLinearVideoAd);
        }
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-matching or null argument sets the builder to unequal. An identical reference returns
    // early and skips the field walk. Otherwise the superclass comparison runs first, followed by
    // the three local field pairs.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof PlacementOpportunityRegionType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        super.equals(object, equalsBuilder);
        final PlacementOpportunityRegionType that = ((PlacementOpportunityRegionType) object);
        equalsBuilder.append(getSignalRegionRef(), that.getSignalRegionRef());
        equalsBuilder.append(getSignalRegion(), that.getSignalRegion());
        equalsBuilder.append(getLinearVideoAd(), that.getLinearVideoAd());
    }

    // The type and identity checks run here before any builder is made, so a mismatched type or a
    // self-comparison settles the result without allocating a builder.
    public boolean equals(Object object) {
        if (!(object instanceof PlacementOpportunityRegionType)) {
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
