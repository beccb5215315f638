package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
 * <p>Java class for LinearVideoAdType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LinearVideoAdType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TrickModeRestriction" type="{http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1}TrickModeRestrictionType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fixedDuration" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinearVideoAdType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1", propOrder = {
    "trickModeRestriction"
})
public class LinearVideoAdType
    implements Equals, HashCode, ToString
{

    // Because access is FIELD, a null list marshals as no TrickModeRestriction elements.
    // getTrickModeRestriction is not used on that path.
    @XmlElement(name = "TrickModeRestriction", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/placementopportunity/1")
    protected List<TrickModeRestrictionType> trickModeRestriction;
    // Null means the attribute was absent, which is a different state from an explicit false.
    @XmlAttribute(name = "fixedDuration")
    protected Boolean fixedDuration;
    // This holds every attribute not bound to fixedDuration, keyed by its qualified name. It is
    // left out of hashCode, equals and toString. Two ads that differ only in these attributes
    // compare equal, hash the same and print the same.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the trickModeRestriction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the trickModeRestriction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTrickModeRestriction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TrickModeRestrictionType }
     * 
     * 
     */
    public List<TrickModeRestrictionType> getTrickModeRestriction() {
        // The list is created on first read, so callers never get null. A missing list and an
        // empty one look identical afterwards.
        if (trickModeRestriction == null) {
            trickModeRestriction = new ArrayList<TrickModeRestrictionType>();
        }
        return this.trickModeRestriction;
    }

    /**
     * Gets the value of the fixedDuration property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isFixedDuration() {
        // This returns null when fixedDuration was absent. Auto-unboxing the result to boolean
        // would then throw NullPointerException.
        return fixedDuration;
    }

    /**
     * Sets the value of the fixedDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFixedDuration(Boolean value) {
        this.fixedDuration = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // The trick mode list and fixedDuration are the only inputs, in the same order as equals.
    // Reading the list through its getter materialises it on first hash.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getTrickModeRestriction());
        hashCodeBuilder.append(this.isFixedDuration());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        List<TrickModeRestrictionType> theTrickModeRestriction;
        theTrickModeRestriction = this.getTrickModeRestriction();
        toStringBuilder.append("trickModeRestriction", theTrickModeRestriction);
        Boolean theFixedDuration;
        theFixedDuration = this.isFixedDuration();
        toStringBuilder.append("fixedDuration", theFixedDuration);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-LinearVideoAdType sets the shared builder to unequal rather than returning a result.
    // The same instance adds nothing.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if ((object instanceof LinearVideoAdType) == false) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final LinearVideoAdType that = ((LinearVideoAdType) object);
        equalsBuilder.append(this.getTrickModeRestriction(), that.getTrickModeRestriction());
        equalsBuilder.append(this.isFixedDuration(), that.isFixedDuration());
    }

    @Override
    public boolean equals(Object object) {
        if ((object instanceof LinearVideoAdType) == false) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
