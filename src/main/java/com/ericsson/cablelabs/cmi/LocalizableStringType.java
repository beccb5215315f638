/*
 * Pairs a text value with its language tag, binds them to an element's text content and its
 * xml:lang attribute, and bases hashing, equality and text output on both. For example, element
 * text Example with xml:lang set to en reads into value "Example" and lang "en". The builder-style
 * methods append the two fields, and the no-argument versions create a JAXB builder to run them.
 */
package com.ericsson.cablelabs.cmi;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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

/**
 * A text in one language: the element's text content plus an optional xml:lang attribute.
 * Subclasses (ErrorType, CategoryPathType) may add attributes only, since the text is the value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalizableStringType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "value"
})
@XmlSeeAlso({
    ErrorType.class,
    CategoryPathType.class
})
public class LocalizableStringType
    implements Equals, HashCode, ToString
{

    // Compared exactly by equals, so "Example" and "Example " with a trailing space are different
    // values.
    @XmlValue
    protected String value;
    // Compared as a plain string, so "en" and "EN" count as different here; null leaves the
    // attribute out of the XML.
    @XmlAttribute(name = "lang", namespace = XMLConstants.XML_NS_URI)
    protected String lang;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        this.lang = value;
    }

    // Hashes the same two fields that equals compares, so equal strings in the same language hash
    // alike.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getValue());
        hashCodeBuilder.append(this.getLang());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        toStringBuilder.append("value", this.getValue());
        toStringBuilder.append("lang", this.getLang());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Only value and lang are compared; any subclass instance passes the instanceof test, so
    // attributes a subclass adds are not considered by this method.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof LocalizableStringType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // The same text with lang "en" and with lang null is unequal, because both fields must
        // match.
        final LocalizableStringType that = ((LocalizableStringType) object);
        equalsBuilder.append(this.getValue(), that.getValue());
        equalsBuilder.append(this.getLang(), that.getLang());
    }

    // Returns early for null, a foreign type or the same object, so a JAXBEqualsBuilder is made
    // only when fields must be compared.
    public boolean equals(Object object) {
        if (!(object instanceof LocalizableStringType)) {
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
