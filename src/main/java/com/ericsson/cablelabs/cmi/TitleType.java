/*
 * Binds a full title element to Java through JAXB, adding single-valued descriptive fields and a
 * genre list to TitleBaseType's localized titles, ratings, audiences and advisories. Single values
 * use plain getters and setters that store and return the field as is, while genre, like the
 * inherited lists, is created on first read and edited in place. The hashCode, toString and equals
 * methods each call the TitleBaseType version with the same builder first and then add the eleven
 * fields here in propOrder sequence, so inherited state is always counted before this class's own.
 */
package com.ericsson.cablelabs.cmi;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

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
@XmlType(name="TitleType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", propOrder={"isClosedCaptioning", "displayRunTime", "year", "countryOfOrigin", "genre", "showType", "isSeasonPremier", "isSeasonFinale", "isEncryptionRequired", "boxOffice", "programmerCallLetters"})
public class TitleType extends TitleBaseType
  implements Equals, HashCode, ToString
{

  // A boxed Boolean, so an absent element stays null, apart from an explicit false; the
  // is-prefixed getter returns that null as is.
  @XmlElement(name="IsClosedCaptioning", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected Boolean isClosedCaptioning;

  // Held as free text with no parsing or format check here; required in the binding, but the
  // setter accepts null.
  @XmlElement(name="DisplayRunTime", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required=true)
  protected String displayRunTime;

  // Mapped to the XML gYear type, so the calendar is expected to carry a year, with optional time
  // zone, rather than a full date.
  @XmlElement(name="Year", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  @XmlSchemaType(name="gYear")
  protected XMLGregorianCalendar year;

  @XmlElement(name="CountryOfOrigin", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected String countryOfOrigin;

  // Repeatable element kept as a list; genre order counts in equals and hashCode, since lists are
  // compared element by element in order.
  @XmlElement(name="Genre", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected List<String> genre;

  // Required in the binding, but the setter accepts any string, null included, and no allowed
  // values are checked here.
  @XmlElement(name="ShowType", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1", required=true)
  protected String showType;

  // A null value here means the element is left out when marshalled, the same as for the other
  // single-valued fields.
  @XmlElement(name="IsSeasonPremier", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected DeprecatedBooleanType isSeasonPremier;

  @XmlElement(name="IsSeasonFinale", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected DeprecatedBooleanType isSeasonFinale;

  @XmlElement(name="IsEncryptionRequired", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected Boolean isEncryptionRequired;

  // BigInteger holds a whole number of any size, so large figures cannot overflow; null means no
  // figure was given.
  @XmlElement(name="BoxOffice", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected BigInteger boxOffice;

  @XmlElement(name="ProgrammerCallLetters", namespace="http://www.cablelabs.com/namespaces/metadata/xsd/title/1")
  protected String programmerCallLetters;

  public Boolean isIsClosedCaptioning()
  {
    return this.isClosedCaptioning;
  }

  public void setIsClosedCaptioning(Boolean value)
  {
    this.isClosedCaptioning = value;
  }

  public String getDisplayRunTime()
  {
    return this.displayRunTime;
  }

  public void setDisplayRunTime(String value)
  {
    this.displayRunTime = value;
  }

  public XMLGregorianCalendar getYear()
  {
    return this.year;
  }

  public void setYear(XMLGregorianCalendar value)
  {
    this.year = value;
  }

  public String getCountryOfOrigin()
  {
    return this.countryOfOrigin;
  }

  public void setCountryOfOrigin(String value)
  {
    this.countryOfOrigin = value;
  }

  // Creates the genre list on first call and returns the field itself, so genres are added through
  // the result; there is no setter.
  public List<String> getGenre()
  {
    if (this.genre == null) {
      this.genre = new ArrayList();
    }
    return this.genre;
  }

  public String getShowType()
  {
    return this.showType;
  }

  public void setShowType(String value)
  {
    this.showType = value;
  }

  public DeprecatedBooleanType getIsSeasonPremier()
  {
    return this.isSeasonPremier;
  }

  public void setIsSeasonPremier(DeprecatedBooleanType value)
  {
    this.isSeasonPremier = value;
  }

  public DeprecatedBooleanType getIsSeasonFinale()
  {
    return this.isSeasonFinale;
  }

  public void setIsSeasonFinale(DeprecatedBooleanType value)
  {
    this.isSeasonFinale = value;
  }

  public Boolean isIsEncryptionRequired()
  {
    return this.isEncryptionRequired;
  }

  public void setIsEncryptionRequired(Boolean value)
  {
    this.isEncryptionRequired = value;
  }

  public BigInteger getBoxOffice()
  {
    return this.boxOffice;
  }

  public void setBoxOffice(BigInteger value)
  {
    this.boxOffice = value;
  }

  public String getProgrammerCallLetters()
  {
    return this.programmerCallLetters;
  }

  public void setProgrammerCallLetters(String value)
  {
    this.programmerCallLetters = value;
  }

  // Keep these appends matched with equals: a field hashed here but not compared there would let
  // equal objects get different hashes.
  public void hashCode(HashCodeBuilder hashCodeBuilder)
  {
    super.hashCode(hashCodeBuilder);
    hashCodeBuilder.append(isIsClosedCaptioning());
    hashCodeBuilder.append(getDisplayRunTime());
    hashCodeBuilder.append(getYear());
    hashCodeBuilder.append(getCountryOfOrigin());
    hashCodeBuilder.append(getGenre());
    hashCodeBuilder.append(getShowType());
    hashCodeBuilder.append(getIsSeasonPremier());
    hashCodeBuilder.append(getIsSeasonFinale());
    hashCodeBuilder.append(isIsEncryptionRequired());
    hashCodeBuilder.append(getBoxOffice());
    hashCodeBuilder.append(getProgrammerCallLetters());
  }

  // A fresh builder per call recomputes the hash each time, so changing any field or list changes
  // the hash of an object already stored in a hash-based collection.
  public int hashCode()
  {
    HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
    hashCode(hashCodeBuilder);
    return hashCodeBuilder.toHashCode();
  }

  // Reading through the getters means toString also creates an empty genre list, and the inherited
  // lists, when they are absent.
  public void toString(ToStringBuilder toStringBuilder) {
    super.toString(toStringBuilder);
    Boolean theIsClosedCaptioning = isIsClosedCaptioning();
    toStringBuilder.append("isClosedCaptioning", theIsClosedCaptioning);
    String theDisplayRunTime = getDisplayRunTime();
    toStringBuilder.append("displayRunTime", theDisplayRunTime);
    XMLGregorianCalendar theYear = getYear();
    toStringBuilder.append("year", theYear);
    String theCountryOfOrigin = getCountryOfOrigin();
    toStringBuilder.append("countryOfOrigin", theCountryOfOrigin);
    List theGenre = getGenre();
    toStringBuilder.append("genre", theGenre);
    String theShowType = getShowType();
    toStringBuilder.append("showType", theShowType);
    DeprecatedBooleanType theIsSeasonPremier = getIsSeasonPremier();
    toStringBuilder.append("isSeasonPremier", theIsSeasonPremier);
    DeprecatedBooleanType theIsSeasonFinale = getIsSeasonFinale();
    toStringBuilder.append("isSeasonFinale", theIsSeasonFinale);
    Boolean theIsEncryptionRequired = isIsEncryptionRequired();
    toStringBuilder.append("isEncryptionRequired", theIsEncryptionRequired);
    BigInteger theBoxOffice = getBoxOffice();
    toStringBuilder.append("boxOffice", theBoxOffice);
    String theProgrammerCallLetters = getProgrammerCallLetters();
    toStringBuilder.append("programmerCallLetters", theProgrammerCallLetters);
  }

  public String toString()
  {
    ToStringBuilder toStringBuilder = new JAXBToStringBuilder(this);
    toString(toStringBuilder);
    return toStringBuilder.toString();
  }

  // Non-TitleType arguments mark the builder unequal and the same instance leaves it equal;
  // otherwise the TitleBaseType fields are compared first on the same builder.
  public void equals(Object object, EqualsBuilder equalsBuilder)
  {
    if (!(object instanceof TitleType)) {
      equalsBuilder.appendSuper(false);
      return;
    }
    if (this == object) {
      return;
    }
    super.equals(object, equalsBuilder);
    TitleType that = (TitleType)object;
    // For Boolean fields null and false are different values, so an absent flag does not equal an
    // explicit false.
    equalsBuilder.append(isIsClosedCaptioning(), that.isIsClosedCaptioning());
    equalsBuilder.append(getDisplayRunTime(), that.getDisplayRunTime());
    equalsBuilder.append(getYear(), that.getYear());
    equalsBuilder.append(getCountryOfOrigin(), that.getCountryOfOrigin());
    equalsBuilder.append(getGenre(), that.getGenre());
    equalsBuilder.append(getShowType(), that.getShowType());
    equalsBuilder.append(getIsSeasonPremier(), that.getIsSeasonPremier());
    equalsBuilder.append(getIsSeasonFinale(), that.getIsSeasonFinale());
    equalsBuilder.append(isIsEncryptionRequired(), that.isIsEncryptionRequired());
    equalsBuilder.append(getBoxOffice(), that.getBoxOffice());
    equalsBuilder.append(getProgrammerCallLetters(), that.getProgrammerCallLetters());
  }

  public boolean equals(Object object)
  {
    // Null and non-TitleType arguments return false before any builder is made; the same instance
    // returns true.
    if (!(object instanceof TitleType)) {
      return false;
    }
    if (this == object) {
      return true;
    }
    EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
    equals(object, equalsBuilder);
    return equalsBuilder.isEquals();
  }
}
