package com.ericsson.resource.security;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.tandbergtv.tstv.rcsrminterface.model.util.FTPUtil;

public class SecurityAgentTest {

	/** Values made with the openssl command in the SecurityAgent javadoc. */
	@Test
	public void decodesOpensslOutput() throws Exception {
		assertEquals("s3cr3t pass/word", new String(SecurityAgent.decode("FmwhgS7mCz9ZScpVhD7SWxXAQoGSyNgDPZ0kF2/SnoY=")));
		assertEquals("ftp://ftpuser:RM@127.0.0.1:2121/adi",
				FTPUtil.decryptFtpUrl("ftp://upfNkVgkXTKOBEEJqp0ddg==:3q4HQW+IwLDfU3G0fGAGYQ==@127.0.0.1:2121/adi"));
	}
}
