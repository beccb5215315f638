/*
 * Holds a person's first and last name as a JAXB-bound XML type. JAXB reads and writes the fields
 * directly and marshals them as fname, then lname. Hashing, string form and equality are each
 * split into a method that fills a builder and a public wrapper that creates a JAXB builder, so an
 * enclosing type can fold this name into its own builder. All three cover the same two fields in
 * the same order, so equal objects get equal hash codes.
 */
package com.ericsson.cablelabs.cmi;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactName", namespace = "https://www.ad-id.org/api", propOrder = {
    "fname",
    "lname"
})
public class ContactName
    implements Equals, HashCode, ToString
{

    // Marked required in the schema, yet nothing here stops it being null in memory; hashing,
    // printing and equality all accept null.
    @XmlElement(required = true)
    protected String fname;
    @XmlElement(required = true)
    protected String lname;

    /**
     * Gets the value of the fname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFname() {
        return fname;
    }

    /**
     * Sets the value of the fname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFname(String value) {
        this.fname = value;
    }

    /**
     * Gets the value of the lname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLname() {
        return lname;
    }

    /**
     * Sets the value of the lname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLname(String value) {
        this.lname = value;
    }

    // Appends fname then lname; the builder's result depends on append order, so swapping these
    // changes every hash value, though not equality.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            String theFname;
            theFname = this.getFname();
            hashCodeBuilder.append(theFname);
        }
        {
            String theLname;
            theLname = this.getLname();
            hashCodeBuilder.append(theLname);
        }
    }

    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    public void toString(ToStringBuilder toStringBuilder) {
        {
            String theFname;
            theFname = this.getFname();
            toStringBuilder.append("fname", theFname);
        }
        {
            String theLname;
            theLname = this.getLname();
            toStringBuilder.append("lname", theLname);
        }
    }

    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-ContactName, including null, marks the builder unequal through appendSuper(false); the
    // same reference returns without appending anything, which leaves the builder's earlier
    // verdict as it was. Otherwise each name pair is compared, with two nulls counting as equal
    // and one null as unequal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ContactName)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final ContactName that = ((ContactName) object);
        {
            String lhsFname;
            lhsFname = this.getFname();
            String rhsFname;
            rhsFname = that.getFname();
            equalsBuilder.append(lhsFname, rhsFname);
        }
        {
            String lhsLname;
            lhsLname = this.getLname();
            String rhsLname;
            rhsLname = that.getLname();
            equalsBuilder.append(lhsLname, rhsLname);
        }
    }

    // Repeats the type and identity checks so the common cases skip building; a fresh builder
    // starts equal, and only a field mismatch turns it false.
    public boolean equals(Object object) {
        if (!(object instanceof ContactName)) {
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
