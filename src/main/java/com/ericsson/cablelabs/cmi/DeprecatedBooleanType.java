/*
 * Binds a core-namespace element whose text content is a boolean and which is declared with a
 * required boolean deprecated attribute. Both fields are primitives, so they default to false and
 * an unset value cannot be told apart from an explicit false. hashCode, toString and equals each
 * cover value first and then deprecated.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBToStringBuilder;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeprecatedBooleanType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "value"
})
public class DeprecatedBooleanType implements Equals, HashCode, ToString
{

    // Holds the element's text, so text of 1 or true unmarshals to true, and 0 or false to false.
    @XmlValue
    protected boolean value;
    // Kept out of propOrder because it is an attribute and propOrder lists only element content;
    // being primitive, it is always written, as false when never set.
    @XmlAttribute(name = "deprecated", required = true)
    protected boolean deprecated;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public void setDeprecated(boolean value) {
        this.deprecated = value;
    }

    // Appends value before deprecated, so an instance with value true and deprecated false
    // generally hashes differently from one with the two flags reversed.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        boolean theValue;
        theValue = this.isValue();
        hashCodeBuilder.append(theValue);
        boolean theDeprecated;
        theDeprecated = this.isDeprecated();
        hashCodeBuilder.append(theDeprecated);
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        boolean theValue;
        theValue = this.isValue();
        toStringBuilder.append("value", theValue);
        boolean theDeprecated;
        theDeprecated = this.isDeprecated();
        toStringBuilder.append("deprecated", theDeprecated);
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Compares the two booleans pair by pair after the type and same-reference checks, so two
    // instances are equal only when both flags match, for example true/false against true/false.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof DeprecatedBooleanType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final DeprecatedBooleanType that = ((DeprecatedBooleanType) object);
        boolean lhsValue;
        lhsValue = this.isValue();
        boolean rhsValue;
        rhsValue = that.isValue();
        equalsBuilder.append(lhsValue, rhsValue);
        boolean lhsDeprecated;
        lhsDeprecated = this.isDeprecated();
        boolean rhsDeprecated;
        rhsDeprecated = that.isDeprecated();
        equalsBuilder.append(lhsDeprecated, rhsDeprecated);
    }

    // null fails instanceof and gives false, while distinct instances are judged by a fresh JAXB
    // builder through the method above.
    public boolean equals(Object object) {
        if (!(object instanceof DeprecatedBooleanType)) {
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
