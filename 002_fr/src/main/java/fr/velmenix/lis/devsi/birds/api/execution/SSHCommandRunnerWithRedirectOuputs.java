package fr.velmenix.lis.devsi.birds.api.execution;

import fr.velmenix.lis.devsi.birds.api.exception.FatalException;
import fr.velmenix.lis.devsi.birds.impl.properties.ProjectProperties;

import java.io.IOException;

import net.schmizz.sshj.SSHClient;
import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.direct.Session;
import net.schmizz.sshj.transport.TransportException;
import net.schmizz.sshj.userauth.UserAuthException;

import org.apache.log4j.Logger;

/**
 * A ssh client base tool class.
 * This class will execute an unix command remotely via SSHJ (A pure Java SSH protocol implementation)
 *
 */
public class SSHCommandRunnerWithRedirectOuputs extends AbstractCommandRunner{

    private static Logger log = Logger.getLogger(SSHCommandRunnerWithRedirectOuputs.class);

    protected String workingDirectory = null;

    public SSHCommandRunnerWithRedirectOuputs(String command, String standardOutputFileName, String standardErrorFileName, String workingDirectory) {
        super(command, standardOutputFileName, standardErrorFileName);
        this.workingDirectory = workingDirectory;
    }

    /**
     * The BIRDS user id must have been configured with ssh public key authentication
     * There will be no password needed to authenticate the user.
     * @throws FatalException
     */

    protected void executeCommand() throws FatalException {

        log.info("Remote execution command");

        try {

            final SSHClient ssh = new SSHClient();

            // Host keys are checked against the local user's known_hosts file; an unknown host key
            // makes connect throw.
            ssh.loadKnownHosts();

            ssh.connect(ProjectProperties.getRemoteHost());


            // The remote account name is the local JVM user name, authenticated with default key
            // files.
            ssh.authPublickey(System.getProperty("user.name"));

            Session session = ssh.startSession();
            //set working dir
            if (workingDirectory!=null)
                commandToExecute = "cd " + workingDirectory + ";" + commandToExecute ;

            final Session.Command cmd = session.exec(commandToExecute);

            // Gobblers start before polling so output is drained while the remote command is still
            // running.
            this.redirectOutputs(cmd.getInputStream(),cmd.getErrorStream());

            // Non blocking call - we wait until session is close after Command execution
            while (cmd.isOpen()) {
                // Interruption is ignored; the loop ends only when the channel closes.
                try{
                    Thread.sleep(1000);
                } catch (Exception ee){}
            }

            // Read only after the channel has closed.
            this.exitValue = cmd.getExitStatus();

            session.close();
            ssh.disconnect();
        } catch (UserAuthException e)  {
            // Failures are only printed; exitValue keeps -1.
            System.err.println("ERROR: " + e);
        } catch (TransportException e) {
            System.err.println("ERROR: " + e);
        } catch (ConnectionException e) {
            System.err.println("ERROR: " + e);
        } catch (IOException e) {
            System.err.println("ERROR: " + e);
        }

    }

}
