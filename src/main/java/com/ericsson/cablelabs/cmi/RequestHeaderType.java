/*
 * Carries the three credential strings of a request header: username, password and groupkey. JAXB
 * binds them as child elements in that order under the request header type's namespace, reading
 * and writing the fields directly through field access. The getters and setters are plain
 * pass-throughs with no checks. Hashing, equality and string output all walk the same three fields
 * in the same order, each public Object method building a JAXB-aware builder and passing it to the
 * matching overload. Two headers are equal only when all three strings match, with null matching
 * null.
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

/**
 * 
 * <p>Java class for request_headerType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request_headerType", namespace = "https://www.ad-id.org/api", propOrder = {
    "username",
    "password",
    "groupkey"
})
public class RequestHeaderType implements Equals, HashCode, ToString
{

    // Declared required in the binding, but the setter accepts null, so a header built in code can
    // still lack it.
    @XmlElement(required = true)
    protected String username;
    // Held as plain text, this field takes part in hashing, equality and toString just like the
    // other two.
    @XmlElement(required = true)
    protected String password;
    // Last of the three required elements; propOrder, not declaration order, fixes that groupkey
    // is written after password.
    @XmlElement(required = true)
    protected String groupkey;

    /**
     * Gets the value of the username property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUsername()
    {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUsername(String value)
    {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPassword(String value)
    {
        this.password = value;
    }

    /**
     * Gets the value of the groupkey property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGroupkey()
    {
        return groupkey;
    }

    /**
     * Sets the value of the groupkey property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setGroupkey(String value)
    {
        this.groupkey = value;
    }

    // Appends username, password and groupkey in that order. The builder folds each value into a
    // running total, so reordering these blocks changes every hash even for identical data.
    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder)
    {
        {
            String theUsername;
            theUsername = this.getUsername();
            hashCodeBuilder.append(theUsername);
        }
        {
            String thePassword;
            thePassword = this.getPassword();
            hashCodeBuilder.append(thePassword);
        }
        {
            String theGroupkey;
            theGroupkey = this.getGroupkey();
            hashCodeBuilder.append(theGroupkey);
        }
    }

    // Uses a new JAXB hash builder on each call and combines the three strings through the
    // overload above.
    @Override
    public int hashCode()
    {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }

    // Emits all three fields as name/value pairs in declaration order, with the password value
    // included as stored.
    @Override
    public void toString(ToStringBuilder toStringBuilder)
    {
        {
            String theUsername;
            theUsername = this.getUsername();
            toStringBuilder.append("username", theUsername);
        }
        {
            String thePassword;
            thePassword = this.getPassword();
            toStringBuilder.append("password", thePassword);
        }
        {
            String theGroupkey;
            theGroupkey = this.getGroupkey();
            toStringBuilder.append("groupkey", theGroupkey);
        }
    }

    @Override
    public String toString()
    {
        final ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
        toString(toStringBuilder);
        return toStringBuilder.toString();
    }

    // Reports into the supplied builder instead of returning a result; equals(Object) reads the
    // outcome with isEquals().
    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder)
    {
        // Any other type, or null, marks the builder unequal and stops before the cast below is
        // reached.
        if (!(object instanceof RequestHeaderType))
        {
            equalsBuilder.appendSuper(false);
            return;
        }
        // For the same instance there is nothing to compare, so the builder is left unchanged.
        if (this == object)
        {
            return;
        }
        // The cast cannot fail after the type check above. Each field pair is then appended, and
        // one mismatch makes the whole result false.
        final RequestHeaderType that = ((RequestHeaderType) object);
        {
            String lhsUsername;
            lhsUsername = this.getUsername();
            String rhsUsername;
            rhsUsername = that.getUsername();
            equalsBuilder.append(lhsUsername, rhsUsername);
        }
        {
            String lhsPassword;
            lhsPassword = this.getPassword();
            String rhsPassword;
            rhsPassword = that.getPassword();
            equalsBuilder.append(lhsPassword, rhsPassword);
        }
        {
            String lhsGroupkey;
            lhsGroupkey = this.getGroupkey();
            String rhsGroupkey;
            rhsGroupkey = that.getGroupkey();
            equalsBuilder.append(lhsGroupkey, rhsGroupkey);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // Repeats the type check so that null and foreign types return false without allocating a
        // builder.
        if (!(object instanceof RequestHeaderType))
        {
            return false;
        }
        if (this == object)
        {
            return true;
        }
        // For example, two headers with the same username and password but groupkeys "a" and "b"
        // give false, since every field must match.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

}
