/*
 * Holds a price as a BigDecimal amount in the element text and a currency string attribute, bound
 * by JAXB through its fields. The two-argument hashCode, toString and equals feed both properties
 * into a builder passed in, amount first and then currency, so an enclosing type can fold a price
 * into its own result. The no-argument versions create a JAXB-aware builder, delegate to the
 * two-argument ones and return the builder's result.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigDecimal;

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
 * An amount of money: the decimal amount as the element's text and its currency code as an
 * attribute, e.g. &lt;SuggestedPrice currency="USD"&gt;3.99&lt;/SuggestedPrice&gt;.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", propOrder = {
    "value"
})
public class PriceType
    implements Equals, HashCode, ToString
{

    // Mapped to the element text; null until set or until JAXB fills it when unmarshalling.
    @XmlValue
    protected BigDecimal value;
    // Stays null when the XML element carries no currency attribute.
    @XmlAttribute(name = "currency")
    protected String currency;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    // Appends the same two properties in the same order as equals, so two prices that compare
    // equal also produce equal hash codes.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        hashCodeBuilder.append(this.getValue());
        hashCodeBuilder.append(this.getCurrency());
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        toStringBuilder.append("value", this.getValue());
        toStringBuilder.append("currency", this.getCurrency());
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // For the same instance the builder is left untouched, and for null or any non-PriceType it is
    // marked unequal. A subclass instance passes the type check and is compared on amount and
    // currency only.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof PriceType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final PriceType that = ((PriceType) object);
        equalsBuilder.append(this.getValue(), that.getValue());
        equalsBuilder.append(this.getCurrency(), that.getCurrency());
    }

    // Repeats the type and identity checks before building, so null returns false and a
    // self-comparison returns true without creating a builder.
    public boolean equals(Object object) {
        if (!(object instanceof PriceType)) {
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
