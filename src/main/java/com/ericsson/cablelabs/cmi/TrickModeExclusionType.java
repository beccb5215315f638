package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Java class for TrickModeExclusionType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrickModeExclusionType">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;attribute name="type" use="required"/>
 * &lt;attribute name="scale"/>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrickModeExclusionType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class TrickModeExclusionType implements Equals, HashCode, ToString
{

    /**
     * Declared required, but these accessors never reject null, so an instance built in code can
     * still hold a null type until something validates it.
     */
    @XmlAttribute(name = "type", required = true)
    protected String type;
    @XmlAttribute(name = "scale")
    protected String scale;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getType()
    {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setType(String value)
    {
        this.type = value;
    }

    /**
     * Gets the value of the scale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getScale()
    {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setScale(String value)
    {
        this.scale = value;
    }

    /**
     * Appends type, then scale. These are the same fields equals compares, so equal objects get
     * equal hash codes. A field added to one method must be added to the other.
     */
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theType;
            theType = this.getType();
            hashCodeBuilder.append(theType);
        }
        {
            String theScale;
            theScale = this.getScale();
            hashCodeBuilder.append(theScale);
        }
    }

    /**
     * A new builder on every call, so nothing is cached and the result follows the current field
     * values.
     */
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
            String theType;
            theType = this.getType();
            toStringBuilder.append("type", theType);
        }
        {
            String theScale;
            theScale = this.getScale();
            toStringBuilder.append("scale", theScale);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // A null argument fails instanceof and is marked unequal through appendSuper(false). The
        // method returns before anything is cast.
        if (!(object instanceof TrickModeExclusionType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // The same instance adds nothing to the builder, so its result is left as it was.
        if (this == object) {
            return;
        }
        final TrickModeExclusionType that = ((TrickModeExclusionType) object);
        {
            String lhsType;
            lhsType = this.getType();
            String rhsType;
            rhsType = that.getType();
            equalsBuilder.append(lhsType, rhsType);
        }
        {
            String lhsScale;
            lhsScale = this.getScale();
            String rhsScale;
            rhsScale = that.getScale();
            equalsBuilder.append(lhsScale, rhsScale);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Checked before the builder is created, so null and foreign types return false without
        // allocating.
        if (!(object instanceof TrickModeExclusionType)) {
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
