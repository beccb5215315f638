/*
 * Holds the royalty terms attached to content: an organization's name and code, a percentage, and
 * two PriceType amounts for a minimum and a flat rate, all optional. JAXB maps each field to a
 * capitalized child element in the terms namespace, written in propOrder sequence, and accesses
 * the fields directly. The getters and setters pass values through with no validation or copying,
 * so a caller holding a returned PriceType shares that object with this one. Hashing, equality and
 * toString each visit the same five fields in the same order. The nested PriceType values are
 * handed to the builders as whole objects, so their own equality and hashing take part.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * Information about royalties associated with this content.
 * 
 * <p>Java class for RoyaltyInfoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoyaltyInfoType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1", propOrder = {
    "organizationName",
    "organizationCode",
    "royaltyPercent",
    "royaltyMinimum",
    "royaltyFlatRate"
})
public class RoyaltyInfoType implements Equals, HashCode, ToString
{

    // The element name OrganizationName differs from the field name only in case. Renaming the
    // field leaves the XML unchanged, while changing the annotation's name changes the XML.
    @XmlElement(name = "OrganizationName", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
    protected String organizationName;
    // Has no required flag, so the element may be absent and the field then stays null.
    @XmlElement(name = "OrganizationCode", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
    protected String organizationCode;
    // Stored as a BigDecimal so the percentage is carried as an exact decimal rather than a binary
    // floating-point value. No range is enforced, so values outside 0 to 100 are accepted.
    @XmlElement(name = "RoyaltyPercent", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
    protected BigDecimal royaltyPercent;
    // A nested complex value that JAXB fills from the RoyaltyMinimum element on unmarshal; on
    // marshal, a null field omits the element.
    @XmlElement(name = "RoyaltyMinimum", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
    protected PriceType royaltyMinimum;
    // Uses the same element type as the minimum. The two are independent, and nothing here relates
    // or checks them against each other.
    @XmlElement(name = "RoyaltyFlatRate", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/terms/1")
    protected PriceType royaltyFlatRate;

    /**
     * Gets the value of the organizationName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrganizationName()
    {
        return organizationName;
    }

    /**
     * Sets the value of the organizationName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOrganizationName(String value)
    {
        this.organizationName = value;
    }

    /**
     * Gets the value of the organizationCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrganizationCode()
    {
        return organizationCode;
    }

    /**
     * Sets the value of the organizationCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOrganizationCode(String value)
    {
        this.organizationCode = value;
    }

    /**
     * Gets the value of the royaltyPercent property.
     * 
     * @return possible object is {@link BigDecimal }
     * 
     */
    public BigDecimal getRoyaltyPercent()
    {
        return royaltyPercent;
    }

    /**
     * Sets the value of the royaltyPercent property.
     * 
     * @param value allowed object is {@link BigDecimal }
     * 
     */
    public void setRoyaltyPercent(BigDecimal value)
    {
        this.royaltyPercent = value;
    }

    /**
     * Gets the value of the royaltyMinimum property.
     * 
     * @return possible object is {@link PriceType }
     * 
     */
    public PriceType getRoyaltyMinimum()
    {
        return royaltyMinimum;
    }

    /**
     * Sets the value of the royaltyMinimum property.
     * 
     * @param value allowed object is {@link PriceType }
     * 
     */
    public void setRoyaltyMinimum(PriceType value)
    {
        this.royaltyMinimum = value;
    }

    /**
     * Gets the value of the royaltyFlatRate property.
     * 
     * @return possible object is {@link PriceType }
     * 
     */
    public PriceType getRoyaltyFlatRate()
    {
        return royaltyFlatRate;
    }

    /**
     * Sets the value of the royaltyFlatRate property.
     * 
     * @param value allowed object is {@link PriceType }
     * 
     */
    public void setRoyaltyFlatRate(PriceType value)
    {
        this.royaltyFlatRate = value;
    }

    // Appends the five fields in declaration order. Reordering these blocks changes hash values,
    // and any field added here must also be compared in equals.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theOrganizationName;
            theOrganizationName = this.getOrganizationName();
            hashCodeBuilder.append(theOrganizationName);
        }
        {
            String theOrganizationCode;
            theOrganizationCode = this.getOrganizationCode();
            hashCodeBuilder.append(theOrganizationCode);
        }
        {
            BigDecimal theRoyaltyPercent;
            theRoyaltyPercent = this.getRoyaltyPercent();
            hashCodeBuilder.append(theRoyaltyPercent);
        }
        {
            PriceType theRoyaltyMinimum;
            theRoyaltyMinimum = this.getRoyaltyMinimum();
            // The PriceType object itself is appended, so its contribution comes from PriceType's
            // own hashing rather than from a field-by-field walk here.
            hashCodeBuilder.append(theRoyaltyMinimum);
        }
        {
            PriceType theRoyaltyFlatRate;
            theRoyaltyFlatRate = this.getRoyaltyFlatRate();
            hashCodeBuilder.append(theRoyaltyFlatRate);
        }
    }

    // Creates the JAXB hash builder and returns its total after the overload above has appended
    // all five fields.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Lists the fields in declaration order as name/value pairs; nested PriceType values appear in
    // whatever string form the builder produces for them.
    @Override
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            String theOrganizationName;
            theOrganizationName = this.getOrganizationName();
            toStringBuilder.append("organizationName", theOrganizationName);
        }
        {
            String theOrganizationCode;
            theOrganizationCode = this.getOrganizationCode();
            toStringBuilder.append("organizationCode", theOrganizationCode);
        }
        {
            BigDecimal theRoyaltyPercent;
            theRoyaltyPercent = this.getRoyaltyPercent();
            toStringBuilder.append("royaltyPercent", theRoyaltyPercent);
        }
        {
            PriceType theRoyaltyMinimum;
            theRoyaltyMinimum = this.getRoyaltyMinimum();
            toStringBuilder.append("royaltyMinimum", theRoyaltyMinimum);
        }
        {
            PriceType theRoyaltyFlatRate;
            theRoyaltyFlatRate = this.getRoyaltyFlatRate();
            toStringBuilder.append("royaltyFlatRate", theRoyaltyFlatRate);
        }
    }

    // Delegates to the overload above, using a JAXB string builder constructed around this
    // instance.
    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Leaves its verdict in the supplied builder for the caller to read instead of returning it.
    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // Null and other types fail this check and mark the builder unequal before any cast.
        if (!(object instanceof RoyaltyInfoType))
        {
            equalsBuilder.appendSuper(false);
            return;
        }
        // Comparing an object with itself skips all field work.
        if (this == object)
        {
            return;
        }
        // Each block below reads matching getters from both sides and appends the pair. A single
        // mismatch, such as organizationCode "A1" against "A2", leaves isEquals() false whatever
        // the remaining fields hold.
        final RoyaltyInfoType that = ((RoyaltyInfoType) object);
        {
            String lhsOrganizationName;
            lhsOrganizationName = this.getOrganizationName();
            String rhsOrganizationName;
            rhsOrganizationName = that.getOrganizationName();
            equalsBuilder.append(lhsOrganizationName, rhsOrganizationName);
        }
        {
            String lhsOrganizationCode;
            lhsOrganizationCode = this.getOrganizationCode();
            String rhsOrganizationCode;
            rhsOrganizationCode = that.getOrganizationCode();
            equalsBuilder.append(lhsOrganizationCode, rhsOrganizationCode);
        }
        {
            BigDecimal lhsRoyaltyPercent;
            lhsRoyaltyPercent = this.getRoyaltyPercent();
            BigDecimal rhsRoyaltyPercent;
            rhsRoyaltyPercent = that.getRoyaltyPercent();
            equalsBuilder.append(lhsRoyaltyPercent, rhsRoyaltyPercent);
        }
        {
            PriceType lhsRoyaltyMinimum;
            lhsRoyaltyMinimum = this.getRoyaltyMinimum();
            PriceType rhsRoyaltyMinimum;
            rhsRoyaltyMinimum = that.getRoyaltyMinimum();
            // Nested PriceType values are compared as whole objects by the builder, so royalty
            // equality depends on PriceType's own equality.
            equalsBuilder.append(lhsRoyaltyMinimum, rhsRoyaltyMinimum);
        }
        {
            PriceType lhsRoyaltyFlatRate;
            lhsRoyaltyFlatRate = this.getRoyaltyFlatRate();
            PriceType rhsRoyaltyFlatRate;
            rhsRoyaltyFlatRate = that.getRoyaltyFlatRate();
            equalsBuilder.append(lhsRoyaltyFlatRate, rhsRoyaltyFlatRate);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Returns false at once for null or any non-RoyaltyInfoType, without creating a builder.
        if (!(object instanceof RoyaltyInfoType))
        {
            return false;
        }
        if (this == object)
        {
            return true;
        }
        // Combines the per-field results of the overload above. Two instances with every field
        // null are equal, since nulls on both sides match.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
