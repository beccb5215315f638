/*
 * Restricts DeprecatedStringType without adding fields, so each override delegates to the
 * superclass. Hash, string and equality therefore depend only on value and deprecated, while
 * equality additionally requires the other object to be a DescriptionType.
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

/**
 * <P/>
 * Java class for DescriptionType complex type.
 * <P/>
 * <P/>
 * The following schema fragment specifies the expected content contained within this class.
 * <P/>
 * 
 * <PRE>
 * &lt;complexType name="DescriptionType">
 *   &lt;simpleContent>
 *     &lt;restriction base="&lt;http://www.cablelabs.com/namespaces/metadata/xsd/core/1>DeprecatedStringType">
 *     &lt;/restriction>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </PRE>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptionType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
@SuppressWarnings("all")
public class DescriptionType
    extends DeprecatedStringType
    implements Equals, HashCode, ToString
{

    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        // No fields of its own, so the hash for a given value and deprecated matches what the
        // superclass computes.
        super.hashCode(hashCodeBuilder);
    }

    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder)
    {
        // The output lists the same two fields, but it is labelled with this runtime class because
        // the builder was created with this object.
        super.toString(toStringBuilder);
    }

    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // Running this check before super narrows equality. A plain DeprecatedStringType with the
        // same value and deprecated is unequal from this side.
        if (!(object instanceof DescriptionType)) {
            equalsBuilder.appendSuper(false);
            return;
        }
        if (this == object) {
            return;
        }
        // The superclass repeats the instanceof and identity checks, which pass here, and then
        // compares value and deprecated.
        super.equals(object, equalsBuilder);
        final DescriptionType that = ((DescriptionType) object);
    }

    public boolean equals(Object object)
    {
        // Keeps the result consistent with the builder overload for null or foreign types, without
        // allocating a builder.
        if (!(object instanceof DescriptionType)) {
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
