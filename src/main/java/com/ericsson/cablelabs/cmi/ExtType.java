/*
 * Holds the arbitrary child content and attributes of an extension element: the children in a list
 * created on first use, the attributes in a map that JAXB fills. Hashing, equality and text output
 * look only at the children, and the attribute map takes part in none of them.
 * ProcessRuleSelectorType is registered so that a JAXB context built from this class also knows
 * it.
 */
package com.ericsson.cablelabs.cmi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * The open extension point of an asset (the Ext element): any child elements and any attributes.
 * Children of a type known to the JAXB context are read into that type, others stay DOM elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "any"
})
@XmlSeeAlso({
    ProcessRuleSelectorType.class
})
public class ExtType
    implements Equals, HashCode, ToString
{

    // Child order is kept as read; List equality is ordered, so the same two children in swapped
    // order make two ExtType objects unequal.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // No setter: JAXB and callers change the map that getOtherAttributes returns in place.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * The live list of child elements, created on first use.
     */
    public List<Object> getAny() {
        // hashCode, equals and toString all go through this getter, so they create the list too;
        // an ExtType whose list was null and one with an empty list therefore compare equal.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * The live map of attributes; never null.
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // The hash depends on the current list contents, so an ExtType used as a HashMap key or
    // HashSet element must not have its children changed afterward.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getAny());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        toStringBuilder.append("any", this.getAny());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ExtType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // Attributes are not compared, so two extensions with the same children but different
        // otherAttributes are equal.
        equalsBuilder.append(this.getAny(), ((ExtType) object).getAny());
    }

    // Returns early for null, a foreign type or the same object before building a
    // JAXBEqualsBuilder.
    public boolean equals(Object object) {
        if (!(object instanceof ExtType)) {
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
