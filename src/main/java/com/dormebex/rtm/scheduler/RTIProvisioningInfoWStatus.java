package com.dormebex.rtm.scheduler;

import com.twc.isa.PackageModule.RTIProvisioningInfo;

/**
 * An RTI provisioning entry together with the STATUS of its RTI_PROVISION row (0 when not yet
 * set).
 */
public class RTIProvisioningInfoWStatus {

	private final RTIProvisioningInfo provisioningInfo;

	private final int status;

	public RTIProvisioningInfoWStatus(RTIProvisioningInfo provisioningInfo, int status) {
		this.provisioningInfo = provisioningInfo;
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
