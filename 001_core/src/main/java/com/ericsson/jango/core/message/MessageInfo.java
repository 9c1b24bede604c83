/*
 * Records a protocol name and a message name, plus an optional, mutable parent container name. The
 * copy constructor copies all three values.
 */
package com.ericsson.jango.core.message;

public class MessageInfo {

	private final String protocol;
	private final String message;
	private String parentContainerName;

	public MessageInfo(String protocol, String message) {
		this.protocol = protocol;
		this.message = message;
		this.parentContainerName = null;
	}

	public MessageInfo(MessageInfo info) {
		this.protocol = info.getProtocol();
		this.message = info.getMessage();
		this.parentContainerName = info.getParentContainerName();
	}

	public String getProtocol() {
		return protocol;
	}

	public String getMessage() {
		return message;
	}

	public String getParentContainerName() {
		return parentContainerName;
	}

	public void setParentContainerName(String containerName) {
		this.parentContainerName = containerName;
	}

	public boolean hasParentContainer() {
		// Null, empty and whitespace-only names all count as having no parent container.
		return this.parentContainerName != null && !this.parentContainerName.isBlank();
	}

}
