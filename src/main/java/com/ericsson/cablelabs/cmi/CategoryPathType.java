/*
 * JAXB binding for the CategoryPath type of the offer schema, which adds no fields of its own to
 * LocalizableStringType. Its hash, string and equality builders therefore pass straight to the
 * superclass, and the only behaviour it adds is the subtype check in equals.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryPathType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/offer/1")
public class CategoryPathType
    extends LocalizableStringType
    implements Equals, HashCode, ToString
{


    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Nothing is appended after the superclass, so the hash depends only on the inherited
        // fields.
        super.hashCode(hashCodeBuilder);
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // Requires this exact subtype, so a plain LocalizableStringType holding the same text
        // still makes the builder unequal.
        if (!(object instanceof CategoryPathType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        // The same instance leaves the builder unchanged, so it stays equal without comparing any
        // fields.
        if (this == object) {
            return;
        }
        super.equals(object, equalsBuilder);
        final CategoryPathType that = ((CategoryPathType) object);
    }

    @Override
    public boolean equals(Object object) {
        // These are the same checks as in the builder overload, done first so that a builder is
        // only allocated when fields must be compared.
        if (!(object instanceof CategoryPathType)) {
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
