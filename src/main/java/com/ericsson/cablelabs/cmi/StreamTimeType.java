package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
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
 * <p>
 * Java class for StreamTimeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StreamTimeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}Ext" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="timeType" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}TTimeType" />
 *       &lt;attribute name="timeValue" type="{http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1}TTimeValue" />
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreamTimeType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1", propOrder = { "ext" })
public class StreamTimeType
    implements Equals, HashCode, ToString
{

    // Optional Ext child. It is null when the element is absent.
    @XmlElement(name = "Ext", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/signaling/1")
    protected ExtType ext;
    // timeType and timeValue are kept as raw attribute strings. This class does not parse them or
    // check them against their schema types.
    @XmlAttribute(name = "timeType")
    protected String timeType;
    @XmlAttribute(name = "timeValue")
    protected String timeValue;
    // Collects every attribute on the element that is not bound to timeType or timeValue, keyed by
    // qualified name. It is created at construction and has no setter, so it is never null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ext property.
     * 
     * @return possible object is {@link ExtType }
     * 
     */
    public ExtType getExt() {
        return ext;
    }

    /**
     * Sets the value of the ext property.
     * 
     * @param value allowed object is {@link ExtType }
     * 
     */
    public void setExt(ExtType value) {
        this.ext = value;
    }

    /**
     * Gets the value of the timeType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimeType() {
        return timeType;
    }

    /**
     * Sets the value of the timeType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTimeType(String value) {
        this.timeType = value;
    }

    /**
     * Gets the value of the timeValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimeValue() {
        return timeValue;
    }

    /**
     * Sets the value of the timeValue property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTimeValue(String value) {
        this.timeValue = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     *  
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of this design, there's no setter.
     *
     * 
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Only ext, timeType and timeValue are hashed. otherAttributes is also left out of toString
    // and equals, so two instances that differ only in extra attributes are equal and hash alike.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            ExtType theExt;
            theExt = this.getExt();
            hashCodeBuilder.append(theExt);
        }
        {
            String theTimeType;
            theTimeType = this.getTimeType();
            hashCodeBuilder.append(theTimeType);
        }
        {
            String theTimeValue;
            theTimeValue = this.getTimeValue();
            hashCodeBuilder.append(theTimeValue);
        }
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            ExtType theExt;
            theExt = this.getExt();
            toStringBuilder.append("ext", theExt);
        }
        {
            String theTimeType;
            theTimeType = this.getTimeType();
            toStringBuilder.append("timeType", theTimeType);
        }
        {
            String theTimeValue;
            theTimeValue = this.getTimeValue();
            toStringBuilder.append("timeValue", theTimeValue);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Null or another type marks the builder unequal. The fields are compared in the same order
    // they are hashed, and two nulls count as equal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof StreamTimeType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        final StreamTimeType that = ((StreamTimeType) object);
        {
            ExtType lhsExt;
            lhsExt = this.getExt();
            ExtType rhsExt;
            rhsExt = that.getExt();
            equalsBuilder.append(lhsExt, rhsExt);
        }
        {
            String lhsTimeType;
            lhsTimeType = this.getTimeType();
            String rhsTimeType;
            rhsTimeType = that.getTimeType();
            equalsBuilder.append(lhsTimeType, rhsTimeType);
        }
        {
            String lhsTimeValue;
            lhsTimeValue = this.getTimeValue();
            String rhsTimeValue;
            rhsTimeValue = that.getTimeValue();
            equalsBuilder.append(lhsTimeValue, rhsTimeValue);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StreamTimeType)) {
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
