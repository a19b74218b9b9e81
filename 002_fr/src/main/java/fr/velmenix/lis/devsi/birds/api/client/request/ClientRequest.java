/*
 * Persistent client request: a command class name plus embedded key/value attributes, saved in
 * table birds_clientRequest. The process context is not stored, so a loaded request has none until
 * setProcessContext is called; execute then instantiates the command reflectively and runs it.
 */
package fr.velmenix.lis.devsi.birds.api.client.request;

import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.impl.command.IBirdsCommand;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.drools.spi.ProcessContext;

/**
 * A stored client request. Its command class is built with the request's attributes and the
 * client's process context, then executed.
 */
@Entity
@Table(name = "birds_clientRequest")
public class ClientRequest implements IClientRequest {

	private static final long serialVersionUID = 1L;

	private long id;

	private String commandClassName;

	private CommandAttributes commandAttributes;

	/**
	 * Transient, so it is null after loading until it is set again.
	 */
	private ProcessContext processContext;

	public ClientRequest() {
		// JPA's no-argument constructor; the attributes start empty.
		this.commandAttributes = new CommandAttributes();
	}

	/**
	 * @param commandAttributes the attributes, none when null
	 */
	public ClientRequest(String commandClassName, CommandAttributes commandAttributes) {
		this.commandClassName = commandClassName;
		this.commandAttributes = (commandAttributes == null) ? new CommandAttributes() : commandAttributes;
	}

	/**
	 * The mapping annotations sit on the getters, so JPA reads and writes the entity through its
	 * getters and setters.
	 */
	@Override
	@Id
	@GeneratedValue
	@Column(name = "clientRequest_id", nullable = false)
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	@Column(name = "commandClassName", nullable = false)
	public String getCommandClassName() {
		return commandClassName;
	}

	public void setCommandClassName(String commandClassName) {
		this.commandClassName = commandClassName;
	}

	@Embedded
	public CommandAttributes getCommandAttributes() {
		return commandAttributes;
	}

	/**
	 * Unlike the constructor, this keeps null as is; toString allows for it.
	 */
	public void setCommandAttributes(CommandAttributes commandAttributes) {
		this.commandAttributes = commandAttributes;
	}

	@Transient
	public ProcessContext getProcessContext() {
		return processContext;
	}

	@Override
	public void setProcessContext(ProcessContext processContext) {
		this.processContext = processContext;
	}

	/**
	 * Builds the command class through its (CommandAttributes, ProcessContext) constructor and
	 * executes it.
	 */
	@Override
	public void execute() throws BirdsException, PersistenceException, FatalException, InterruptedException {
		IBirdsCommand command;
		try {
			// The class must implement IBirdsCommand and have a public constructor taking exactly
			// (CommandAttributes, ProcessContext), as StartRuleFlowCommand does.
			command = (IBirdsCommand) Class.forName(commandClassName).getConstructor(CommandAttributes.class, ProcessContext.class)
					.newInstance(commandAttributes, processContext);
		} catch (Exception e) {
			// A failed class lookup, a missing constructor, a throwing constructor or a failed
			// cast all end here.
			throw new BirdsException("Cannot build the command of client request " + this, e);
		}
		// Outside the try, so the command's own exceptions reach the caller unwrapped.
		command.execute();
	}

	@Override
	public String toString() {
		return "ClientRequest [id=" + id + ", commandClassName=" + commandClassName + ", attributes="
				+ (commandAttributes == null ? null : commandAttributes.getProperties()) + "]";
	}
}
