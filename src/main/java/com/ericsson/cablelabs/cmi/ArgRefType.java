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

/**
 * <p>Java class for ArgRefType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArgRefType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.cablelabs.com/namespaces/metadata/xsd/core/1>NonEmptyString">
 *       &lt;attribute name="variable" use="required" type="{http://www.cablelabs.com/namespaces/metadata/xsd/core/1}NonEmptyString" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArgRefType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1", propOrder = {
    "content"
})
public class ArgRefType
    implements Equals, HashCode, ToString
{

    // Holds the element's text content. propOrder above names this field "content", so renaming it
    // also requires changing propOrder, or JAXB rejects the class when the context is built.
    @XmlValue
    protected String content;
    // Required attribute. The schema calls for a NonEmptyString, but the setter accepts any value,
    // including null.
    @XmlAttribute(name = "variable", required = true)
    protected String variable;

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContent(String value) {
        this.content = value;
    }

    /**
     * Gets the value of the variable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariable() {
        return variable;
    }

    /**
     * Sets the value of the variable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariable(String value) {
        this.variable = value;
    }

    // Hashes content and then variable. These must stay the same fields that equals compares.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            String theContent;
            theContent = this.getContent();
            hashCodeBuilder.append(theContent);
        }
        {
            String theVariable;
            theVariable = this.getVariable();
            hashCodeBuilder.append(theVariable);
        }
    }

    /**
     * Computes a hash code from the properties of this object.
     * 
     * @return A reasonably unique integer hashCode code.
     */
    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            String theContent;
            theContent = this.getContent();
            toStringBuilder.append("content", theContent);
        }
        {
            String theVariable;
            theVariable = this.getVariable();
            toStringBuilder.append("variable", theVariable);
        }
    }

    /**
     * Create a String representation of this object. The result does not have to be guaranteed unique, but should be reasonably unique.
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A wrong type or null records false. The same instance appends nothing.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ArgRefType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final ArgRefType that = ((ArgRefType) object);
        {
            String lhsContent;
            lhsContent = this.getContent();
            String rhsContent;
            rhsContent = that.getContent();
            equalsBuilder.append(lhsContent, rhsContent);
        }
        {
            String lhsVariable;
            lhsVariable = this.getVariable();
            String rhsVariable;
            rhsVariable = that.getVariable();
            // The same text bound to a different variable compares unequal.
            equalsBuilder.append(lhsVariable, rhsVariable);
        }
    }

    /**
     * Compares the properties of this object with those of another instance of this type or a subtype.
     */
    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any object that is not an ArgRefType.
        if (!(object instanceof ArgRefType)) {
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
