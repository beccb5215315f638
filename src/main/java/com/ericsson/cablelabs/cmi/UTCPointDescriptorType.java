package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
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
 * <p>
 * Java class for UTCPointDescriptorType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UTCPointDescriptorType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}Ext" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;attribute name="utcPoint" use="required" />
 * &lt;anyAttribute/>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UTCPointDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = { "ext" })
public class UTCPointDescriptorType implements Equals, HashCode, ToString
{

    // Optional element, so it may be null. Null on both sides compares equal in equals.
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;

    // Declared required, but the setter accepts null and nothing here enforces presence.
    @XmlAttribute(name = "utcPoint", required = true)
    protected XMLGregorianCalendar utcPoint;

    // Initialized once and never reassigned, so getOtherAttributes always returns this same live
    // map. The map is excluded from equals, hashCode and toString. Objects differing only in
    // unbound attributes are equal and hash alike.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ext property.
     * 
     * @return possible object is {@link ExtType }
     * 
     */
    public ExtType getExt()
    {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value
     *            allowed object is {@link ExtType }
     * 
     */
    public void setExt(ExtType value)
    {
        this.ext = value;
    }

    /**
     * Gets the value of the utcPoint property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getUtcPoint()
    {
        return utcPoint;
    }

    /**
     * Sets the value of the utcPoint property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setUtcPoint(XMLGregorianCalendar value)
    {
        this.utcPoint = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes()
    {
        return otherAttributes;
    }

    // Appends ext, then utcPoint. These are the same fields equals compares, which keeps hashCode
    // consistent with equals.
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            XMLGregorianCalendar theUtcPoint;
            theUtcPoint = this.getUtcPoint();
            hashCodeBuilder.append(theUtcPoint);
        }
    }

    // A new builder per call, so the result tracks the current, mutable field values.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            XMLGregorianCalendar theUtcPoint;
            theUtcPoint = this.getUtcPoint();
            toStringBuilder.append("utcPoint", theUtcPoint);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Null or foreign arguments mark the builder unequal before any cast. Only ext and utcPoint
    // are compared.
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        if (!(object instanceof UTCPointDescriptorType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final UTCPointDescriptorType that = ((UTCPointDescriptorType) object);
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            XMLGregorianCalendar lhsUtcPoint;
            lhsUtcPoint = this.getUtcPoint();
            XMLGregorianCalendar rhsUtcPoint;
            rhsUtcPoint = that.getUtcPoint();
            equalsBuilder.append(lhsUtcPoint, rhsUtcPoint);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Short-circuits null and other types before allocating a builder.
        if (!(object instanceof UTCPointDescriptorType)) {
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
