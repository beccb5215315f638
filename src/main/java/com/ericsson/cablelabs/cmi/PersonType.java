package com.ericsson.cablelabs.cmi;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Used to represent a common Name type. 
 * 
 * <p>Java class for PersonType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PersonType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="firstName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="lastName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sortableName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="fullName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonType", namespace = "http://www.cablelabs.com/namespaces/metadata/xsd/core/1")
public class PersonType
    implements Equals, HashCode, ToString
{

    /**
     * Required by the schema, yet the setter accepts null; nothing here checks it.
     */
    @XmlAttribute(name = "firstName", required = true)
    protected String firstName;
    /**
     * The optional name parts are null when absent. Null takes part in hashing and comparison like
     * any other value.
     */
    @XmlAttribute(name = "lastName")
    protected String lastName;
    @XmlAttribute(name = "sortableName")
    protected String sortableName;
    /**
     * fullName is stored as given and is never built from firstName and lastName, so the two can
     * disagree. The same holds for sortableName.
     */
    @XmlAttribute(name = "fullName", required = true)
    protected String fullName;
    /**
     * Holds every attribute other than the four named ones. Like the other attribute maps, it is
     * excluded from equals, hashCode and toString, so instances that differ only here are equal.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the firstName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the lastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the sortableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSortableName() {
        return sortableName;
    }

    /**
     * Sets the value of the sortableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSortableName(String value) {
        this.sortableName = value;
    }

    /**
     * Gets the value of the fullName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Sets the value of the fullName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullName(String value) {
        this.fullName = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // The live field is returned, so changes made through it are what gets written out on
        // marshalling.
        return otherAttributes;
    }

    /**
     * Covers the same four fields, in the same order, that equals compares. If a field is added to
     * one method, add it to the other, or equal persons will hash differently. Do not change a
     * name while the object sits in a hashed set or map.
     */
    @Override
	public void hashCode(HashCodeBuilder hashCodeBuilder) {
        
        {
        	hashCodeBuilder.append(this.getFirstName());
        }
        
        {
        	hashCodeBuilder.append(this.getLastName());
        }
        
        {
        	hashCodeBuilder.append(this.getSortableName());
        }
        
        {
        	hashCodeBuilder.append(this.getFullName());
        }
    }

    @Override
	public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        this.hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * The fields appear in declaration order; otherAttributes never appears in the output.
     */
    @Override
	public void toString(ToStringBuilder toStringBuilder) {
        {
            String theFirstName;
            theFirstName = this.getFirstName();
            toStringBuilder.append("firstName", theFirstName);
        }
        {
            String theLastName;
            theLastName = this.getLastName();
            toStringBuilder.append("lastName", theLastName);
        }
        {
            String theSortableName;
            theSortableName = this.getSortableName();
            toStringBuilder.append("sortableName", theSortableName);
        }
        {
            String theFullName;
            theFullName = this.getFullName();
            toStringBuilder.append("fullName", theFullName);
        }
    }

    @Override
	public String toString() {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        this.toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    @Override
	public void equals(Object object, EqualsBuilder equalsBuilder) {
        // Checking the type first means null or an object of another type never reaches the cast.
        if (!(object instanceof PersonType)) {
            // Once appendSuper(false) is applied, the shared builder reports unequal no matter
            // what is appended afterwards.
            equalsBuilder.appendSuper(false);
            return;
        }
        // Comparing an instance with itself leaves the builder's result as it was.
        if (this == object) {
            return;
        }
        final PersonType that = ((PersonType) object);
        {
            String lhsFirstName;
            lhsFirstName = this.getFirstName();
            String rhsFirstName;
            rhsFirstName = that.getFirstName();
            equalsBuilder.append(lhsFirstName, rhsFirstName);
        }
        {
            String lhsLastName;
            lhsLastName = this.getLastName();
            String rhsLastName;
            rhsLastName = that.getLastName();
            equalsBuilder.append(lhsLastName, rhsLastName);
        }
        {
            String lhsSortableName;
            lhsSortableName = this.getSortableName();
            String rhsSortableName;
            rhsSortableName = that.getSortableName();
            equalsBuilder.append(lhsSortableName, rhsSortableName);
        }
        {
            String lhsFullName;
            lhsFullName = this.getFullName();
            String rhsFullName;
            rhsFullName = that.getFullName();
            equalsBuilder.append(lhsFullName, rhsFullName);
        }
    }

    @Override
	public boolean equals(Object object) {
        // null fails instanceof, so equals(null) returns false.
        if (!(object instanceof PersonType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Each call uses its own builder, so one comparison's state cannot carry into another.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        this.equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
