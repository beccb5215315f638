/*
 * Builds one JAXBContext for Recording and Bucket in a static initializer. Each test marshals an
 * object to a string, checks the XML text, unmarshals it and compares the result with the
 * original, both through equals and through individual getters.
 */
package com.ericsson.cmiRecording.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

/**
 * A Recording and a Bucket go through XML and back with the context the RM's REST calls use.
 */
public class CmiJaxbTest {

    private static final JAXBContext CONTEXT;
    static {
        try {
            // A failure here is wrapped in ExceptionInInitializerError, so loading the class fails
            // and no test runs with a null context.
            CONTEXT = JAXBContext.newInstance(Recording.class, Bucket.class);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static String marshal(Object o) throws Exception {
        StringWriter w = new StringWriter();
        // A new Marshaller is made on each call. In JAXB the context may be shared, but a
        // marshaller is not meant to be used from several threads.
        CONTEXT.createMarshaller().marshal(o, w);
        return w.toString();
    }

    private static Object unmarshal(String xml) throws Exception {
        return CONTEXT.createUnmarshaller().unmarshal(new StringReader(xml));
    }

    @Test
    public void recordingRoundTrip() throws Exception {
        Recording r = new Recording();
        r.setUriId("prov/asset1::42");
        r.setState("Verified");
        r.setNotifyURI("http://127.0.0.1:9000/notify");
        // The URL holds '&', which XML must escape as &amp;. The assertion below checks that
        // escape in the output.
        r.setSourceUrl("sdp://239.1.1.1/#m=video+1234+udp+mpts&t=1+2&b=AS-3.75");
        // 123456789012 is above the int maximum of 2147483647, so the round trip is checked beyond
        // the int range.
        r.setContentFileSize(new BigInteger("123456789012"));
        r.setContentCheckSum("abc123");
        r.setBitRate(BigInteger.valueOf(3750000));
        r.setLastViewed("yesterday");
        String xml = marshal(r);
        // Passing the XML as the message shows the document when the check fails.
        assertTrue(xml, xml.contains("<recording ") && xml.contains("&amp;t=1+2"));

        Recording back = (Recording) unmarshal(xml);
        // Recording.equals compares the whole object, and the getters then check chosen fields one
        // by one.
        assertEquals(r, back);
        assertEquals(123456789012L, back.getContentFileSize().longValue());
        assertEquals("abc123", back.getContentCheckSum());
        assertEquals(r.getSourceUrl(), back.getSourceUrl());
        assertEquals("Verified", back.getState());
        assertEquals("yesterday", back.getLastViewed());
    }

    @Test
    public void bucketRoundTrip() throws Exception {
        Bucket b = new Bucket();
        b.setProviderId("prov");
        b.setTotalStorage(BigInteger.valueOf(1000));
        b.setAvailableStorage(BigInteger.valueOf(400));
        b.setNumAssets(BigInteger.valueOf(3));
        String xml = marshal(b);
        assertTrue(xml, xml.contains("<bucket "));

        Bucket back = (Bucket) unmarshal(xml);
        assertEquals(b, back);
        // 400 is set above as available storage, and it must come back as 400.
        assertEquals(400, back.getAvailableStorage().intValue());
    }
}
