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
 * Used to represent a point in time in terms of an Normal Play Time (NPT) point within the asset.
 * Where available optionally may include the NPT date. 
 * 
 * <p>Java class for NPTPointDescriptorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NPTPointDescriptorType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Ext" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}ExtType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nptDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="nptPoint" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NPTPointDescriptorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = {
    "ext"
})
public class NPTPointDescriptorType
    implements Equals, HashCode, ToString
{

    // The only child element, bound in the signaling namespace; when ext is null the element is
    // left out on output.
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;
    // Optional attribute; null when absent, and null is hashed and compared like any other value
    // here.
    @XmlAttribute(name = "nptDate")
    protected XMLGregorianCalendar nptDate;
    // Marked required for the schema, but the setter accepts null and nothing in this class
    // rejects it, so callers must still expect a null point.
    @XmlAttribute(name = "nptPoint", required = true)
    protected String nptPoint;
    // Collects every attribute other than nptDate and nptPoint. It is left out of equals, hashCode
    // and toString, so two instances that differ only here compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ext property.
     * 
     * @return
     *     possible object is
     *     {@link ExtType }
     *     
     */
    public ExtType getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtType }
     *     
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * Gets the value of the nptDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getNptDate() {
        return nptDate;
    }

    /**
     * Sets the value of the nptDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setNptDate(XMLGregorianCalendar value) {
        this.nptDate = value;
    }

    /**
     * Gets the value of the nptPoint property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNptPoint() {
        return nptPoint;
    }

    /**
     * Sets the value of the nptPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNptPoint(String value) {
        this.nptPoint = value;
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
        // Returns the field itself, not a copy, so entries added through this map are the ones
        // that get marshalled.
        return otherAttributes;
    }

    // Appends ext, nptDate and nptPoint, the same fields in the same order that equals compares;
    // keep both in step so equal objects hash alike. All three fields are mutable, so changing one
    // after the object is placed in a hashed collection makes it unreachable there.
    @Override
	public void hashCode(HashCodeBuilder hashCodeBuilder) {
        
        {
        	hashCodeBuilder.append(this.getExt());
        }
        
        {
        	hashCodeBuilder.append(this.getNptDate());
        }
        
        {
        	hashCodeBuilder.append(this.getNptPoint());
        }
    }

    @Override
	public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
	public void toString(ToStringBuilder toStringBuilder) {
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            XMLGregorianCalendar theNptDate;
            theNptDate = this.getNptDate();
            toStringBuilder.append("nptDate", theNptDate);
        }
        {
            String theNptPoint;
            theNptPoint = this.getNptPoint();
            toStringBuilder.append("nptPoint", theNptPoint);
        }
    }

    @Override
	public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
	public void equals(Object object, EqualsBuilder equalsBuilder) {
        // The type test comes before the cast, so null and objects of other types mark the builder
        // unequal instead of throwing.
        if (!(object instanceof NPTPointDescriptorType)) {
            // appendSuper(false) fixes the builder's result as unequal, whatever is appended
            // later.
            equalsBuilder.appendSuper(false);
            return;
        }
        // The same instance adds nothing and leaves the builder's current result unchanged.
        if (this == object) {
            return;
        }
        final NPTPointDescriptorType that = ((NPTPointDescriptorType) object);
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            XMLGregorianCalendar lhsNptDate;
            lhsNptDate = this.getNptDate();
            XMLGregorianCalendar rhsNptDate;
            rhsNptDate = that.getNptDate();
            equalsBuilder.append(lhsNptDate, rhsNptDate);
        }
        {
            String lhsNptPoint;
            lhsNptPoint = this.getNptPoint();
            String rhsNptPoint;
            rhsNptPoint = that.getNptPoint();
            equalsBuilder.append(lhsNptPoint, rhsNptPoint);
        }
    }

    @Override
	public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without creating a builder.
        if (!(object instanceof NPTPointDescriptorType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // A new builder on each call keeps the result independent of any earlier comparison.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
