/*
 * A JAXB-bound error entry that adds a required unsignedLong "code" attribute to the localizable
 * string content it inherits. Equality, hashing and string output all use the same pattern. The
 * public no-argument method creates a JAXB-aware builder and passes it to the overload that takes
 * a builder. That overload lets the superclass add its fields first and then appends code, so
 * inherited state and code both feed every result.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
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
 * <p>Java class for ErrorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ErrorType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}LocalizableStringType">
 *       &lt;attribute name="code" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedLong" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class ErrorType
    extends LocalizableStringType
    implements Equals, HashCode, ToString
{

    /**
     * BigInteger covers the whole unsignedLong range up to 2^64−1, which a Java long cannot hold;
     * the field stays null until set or unmarshalled even though the schema marks it required.
     */
    @XmlAttribute(name = "code", required = true)
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger code;

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCode(BigInteger value) {
        this.code = value;
    }

    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Superclass fields enter the builder before code, so the hash reflects inherited content
        // as well; swapping the order changes hash values but not equality.
        super.hashCode(hashCodeBuilder);
        hashCodeBuilder.append(this.getCode());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public void toString(ToStringBuilder toStringBuilder) {
        super.toString(toStringBuilder);
        BigInteger theCode;
        theCode = this.getCode();
        toStringBuilder.append("code", theCode);
    }

    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A non-ErrorType argument marks the shared builder unequal through appendSuper(false), so
        // a caller chaining several comparisons sees the mismatch.
        if ((object instanceof ErrorType) == false) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        // Comparing an instance with itself appends nothing and leaves the builder's current
        // verdict unchanged.
        if (this == object) {
            return ;
        }
        // Inherited fields are compared before the cast, which the instanceof check above makes
        // safe.
        super.equals(object, equalsBuilder);
        final ErrorType that = ((ErrorType) object);
        // EqualsBuilder counts two null codes as equal and a single null as unequal.
        equalsBuilder.append(this.getCode(), that.getCode());
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof too, so equals(null) returns false before any builder
        // is created.
        if ((object instanceof ErrorType) == false) {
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
