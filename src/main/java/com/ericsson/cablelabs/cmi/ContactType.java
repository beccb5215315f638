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

/**
 * Field access, so the annotations on the fields define the XML. Every mapped field must appear in
 * propOrder, which also sets the element order from name through contact_notes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactType", namespace = "https://www.ad-id.org/api", propOrder = {
    "name",
    "title",
    "company",
    "address",
    "city",
    "state",
    "zip",
    "phone1",
    "alternatePhone",
    "fax",
    "email",
    "contactNotes"
})
public class ContactType
    implements Equals, HashCode, ToString
{

    // The name and address are nested bound types; hashing, equality and toString descend into
    // their own methods.
    @XmlElement(required = true)
    protected ContactName name;
    @XmlElement(required = true)
    protected String title;
    @XmlElement(required = true)
    protected String company;
    @XmlElement(required = true)
    protected ContactAddressType address;
    // From city onward the fields are typed Object, so the setters accept any value and comparison
    // relies on whatever equality the stored values define.
    @XmlElement(required = true)
    protected Object city;
    @XmlElement(required = true)
    protected Object state;
    @XmlElement(required = true)
    protected Object zip;
    @XmlElement(required = true)
    protected Object phone1;
    // The XML element is alternate_phone while the Java property is alternatePhone; renaming the
    // field leaves the element name unchanged.
    @XmlElement(name = "alternate_phone", required = true)
    protected Object alternatePhone;
    @XmlElement(required = true)
    protected Object fax;
    @XmlElement(required = true)
    protected Object email;
    // Same split here between contact_notes in XML and contactNotes in Java.
    @XmlElement(name = "contact_notes", required = true)
    protected Object contactNotes;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link ContactName }
     *     
     */
    public ContactName getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactName }
     *     
     */
    public void setName(ContactName value) {
        this.name = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the company property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompany() {
        return company;
    }

    /**
     * Sets the value of the company property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompany(String value) {
        this.company = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link ContactAddressType }
     *     
     */
    public ContactAddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactAddressType }
     *     
     */
    public void setAddress(ContactAddressType value) {
        this.address = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setCity(Object value) {
        this.city = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setState(Object value) {
        this.state = value;
    }

    /**
     * Gets the value of the zip property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getZip() {
        return zip;
    }

    /**
     * Sets the value of the zip property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setZip(Object value) {
        this.zip = value;
    }

    /**
     * Gets the value of the phone1 property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getPhone1() {
        return phone1;
    }

    /**
     * Sets the value of the phone1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setPhone1(Object value) {
        this.phone1 = value;
    }

    /**
     * Gets the value of the alternatePhone property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getAlternatePhone() {
        return alternatePhone;
    }

    /**
     * Sets the value of the alternatePhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setAlternatePhone(Object value) {
        this.alternatePhone = value;
    }

    /**
     * Gets the value of the fax property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getFax() {
        return fax;
    }

    /**
     * Sets the value of the fax property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setFax(Object value) {
        this.fax = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setEmail(Object value) {
        this.email = value;
    }

    /**
     * Gets the value of the contactNotes property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getContactNotes() {
        return contactNotes;
    }

    /**
     * Sets the value of the contactNotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setContactNotes(Object value) {
        this.contactNotes = value;
    }

    // Appends every field in propOrder order. Keep this list in step with equals, since a field
    // compared there but left out here, or the reverse, breaks the rule that equal objects hash
    // alike. Null fields are accepted.
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        {
            ContactName theName;
            theName = this.getName();
            hashCodeBuilder.append(theName);
        }
        {
            String theTitle;
            theTitle = this.getTitle();
            hashCodeBuilder.append(theTitle);
        }
        {
            String theCompany;
            theCompany = this.getCompany();
            hashCodeBuilder.append(theCompany);
        }
        {
            ContactAddressType theAddress;
            theAddress = this.getAddress();
            hashCodeBuilder.append(theAddress);
        }
        {
            Object theCity;
            theCity = this.getCity();
            hashCodeBuilder.append(theCity);
        }
        {
            Object theState;
            theState = this.getState();
            hashCodeBuilder.append(theState);
        }
        {
            Object theZip;
            theZip = this.getZip();
            hashCodeBuilder.append(theZip);
        }
        {
            Object thePhone1;
            thePhone1 = this.getPhone1();
            hashCodeBuilder.append(thePhone1);
        }
        {
            Object theAlternatePhone;
            theAlternatePhone = this.getAlternatePhone();
            hashCodeBuilder.append(theAlternatePhone);
        }
        {
            Object theFax;
            theFax = this.getFax();
            hashCodeBuilder.append(theFax);
        }
        {
            Object theEmail;
            theEmail = this.getEmail();
            hashCodeBuilder.append(theEmail);
        }
        {
            Object theContactNotes;
            theContactNotes = this.getContactNotes();
            hashCodeBuilder.append(theContactNotes);
        }
    }

    // A new builder each call; the value changes whenever any of the twelve fields changes, so do
    // not mutate an instance held as a hash key.
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Labels use the Java property names, so the text shows alternatePhone and contactNotes rather
    // than the XML element names.
    public void toString(ToStringBuilder toStringBuilder) {
        {
            ContactName theName;
            theName = this.getName();
            toStringBuilder.append("name", theName);
        }
        {
            String theTitle;
            theTitle = this.getTitle();
            toStringBuilder.append("title", theTitle);
        }
        {
            String theCompany;
            theCompany = this.getCompany();
            toStringBuilder.append("company", theCompany);
        }
        {
            ContactAddressType theAddress;
            theAddress = this.getAddress();
            toStringBuilder.append("address", theAddress);
        }
        {
            Object theCity;
            theCity = this.getCity();
            toStringBuilder.append("city", theCity);
        }
        {
            Object theState;
            theState = this.getState();
            toStringBuilder.append("state", theState);
        }
        {
            Object theZip;
            theZip = this.getZip();
            toStringBuilder.append("zip", theZip);
        }
        {
            Object thePhone1;
            thePhone1 = this.getPhone1();
            toStringBuilder.append("phone1", thePhone1);
        }
        {
            Object theAlternatePhone;
            theAlternatePhone = this.getAlternatePhone();
            toStringBuilder.append("alternatePhone", theAlternatePhone);
        }
        {
            Object theFax;
            theFax = this.getFax();
            toStringBuilder.append("fax", theFax);
        }
        {
            Object theEmail;
            theEmail = this.getEmail();
            toStringBuilder.append("email", theEmail);
        }
        {
            Object theContactNotes;
            theContactNotes = this.getContactNotes();
            toStringBuilder.append("contactNotes", theContactNotes);
        }
    }

    // Nested name and address print through their own toString.
    public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // A non-ContactType or null records inequality; the same instance returns with the builder
    // untouched. Otherwise all twelve fields are compared in order, and once any pair differs the
    // builder stays unequal.
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        if (!(object instanceof ContactType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        // The cast cannot fail: the instanceof test above has already returned for any other type.
        final ContactType that = ((ContactType) object);
        {
            ContactName lhsName;
            lhsName = this.getName();
            ContactName rhsName;
            rhsName = that.getName();
            // Compares the nested ContactName through its own equals, so both first and last names
            // must match.
            equalsBuilder.append(lhsName, rhsName);
        }
        {
            String lhsTitle;
            lhsTitle = this.getTitle();
            String rhsTitle;
            rhsTitle = that.getTitle();
            equalsBuilder.append(lhsTitle, rhsTitle);
        }
        {
            String lhsCompany;
            lhsCompany = this.getCompany();
            String rhsCompany;
            rhsCompany = that.getCompany();
            equalsBuilder.append(lhsCompany, rhsCompany);
        }
        {
            ContactAddressType lhsAddress;
            lhsAddress = this.getAddress();
            ContactAddressType rhsAddress;
            rhsAddress = that.getAddress();
            equalsBuilder.append(lhsAddress, rhsAddress);
        }
        {
            Object lhsCity;
            lhsCity = this.getCity();
            Object rhsCity;
            rhsCity = that.getCity();
            equalsBuilder.append(lhsCity, rhsCity);
        }
        {
            Object lhsState;
            lhsState = this.getState();
            Object rhsState;
            rhsState = that.getState();
            equalsBuilder.append(lhsState, rhsState);
        }
        {
            Object lhsZip;
            lhsZip = this.getZip();
            Object rhsZip;
            rhsZip = that.getZip();
            equalsBuilder.append(lhsZip, rhsZip);
        }
        {
            Object lhsPhone1;
            lhsPhone1 = this.getPhone1();
            Object rhsPhone1;
            rhsPhone1 = that.getPhone1();
            equalsBuilder.append(lhsPhone1, rhsPhone1);
        }
        {
            Object lhsAlternatePhone;
            lhsAlternatePhone = this.getAlternatePhone();
            Object rhsAlternatePhone;
            rhsAlternatePhone = that.getAlternatePhone();
            equalsBuilder.append(lhsAlternatePhone, rhsAlternatePhone);
        }
        {
            Object lhsFax;
            lhsFax = this.getFax();
            Object rhsFax;
            rhsFax = that.getFax();
            equalsBuilder.append(lhsFax, rhsFax);
        }
        {
            Object lhsEmail;
            lhsEmail = this.getEmail();
            Object rhsEmail;
            rhsEmail = that.getEmail();
            equalsBuilder.append(lhsEmail, rhsEmail);
        }
        {
            Object lhsContactNotes;
            lhsContactNotes = this.getContactNotes();
            Object rhsContactNotes;
            rhsContactNotes = that.getContactNotes();
            equalsBuilder.append(lhsContactNotes, rhsContactNotes);
        }
    }

    // Type and identity are settled before any field is read.
    public boolean equals(Object object) {
        if (!(object instanceof ContactType)) {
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
