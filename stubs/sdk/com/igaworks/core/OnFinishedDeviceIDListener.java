/*
 * Stand-in for the IGAWorks SDK's device-id listener: told the advertising id once it is known.
 */
package com.igaworks.core;

public interface OnFinishedDeviceIDListener {

	void OnFinished(String adid);
}
