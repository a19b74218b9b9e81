/*
 * Reads resources from a JDBC database. The connection settings come from the device proxy's
 * properties and are copied into dbProperties each time a connection is opened. The single
 * connection field is opened on demand and closed again at the end of each public operation, so
 * every query runs in its own open and close cycle. Result rows become ResourceProperties, one per
 * row, keyed by column label or by a mapped name, with SQL NULL stored as the text "null".
 * getResourcesOnDevice wraps the inherited rule-driven selection in the same open and close pair,
 * so a connection is open while the selection rules run.
 */
package fr.velmenix.lis.devsi.birds.api.device;

import fr.velmenix.lis.devsi.birds.api.entity.DatabaseProperties;
import fr.velmenix.lis.devsi.birds.api.entity.IInputSpecificationElement;
import fr.velmenix.lis.devsi.birds.api.entity.Resource;
import fr.velmenix.lis.devsi.birds.api.entity.ResourceProperties;
import fr.velmenix.lis.devsi.birds.api.entity.ResourcesReferential;
import fr.velmenix.lis.devsi.birds.api.exception.BirdsException;
import fr.velmenix.lis.devsi.birds.api.exception.PersistenceException;
import fr.velmenix.lis.devsi.birds.api.rule.ResourcePropertiesSetFact;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.log4j.Logger;

public class DatabaseDevice extends AbstractReferentialDevice {
	private static final long serialVersionUID = -6773590531449395023L;

	private DatabaseProperties dbProperties = new DatabaseProperties();

	/**
	 * Not serialized, so it is null after deserialization; openDatabaseConnection then opens a new
	 * one on demand.
	 */
	private transient Connection connection;

	/** Class logger */
	private static Logger log = Logger.getLogger(DatabaseDevice.class);

	@Override
	public ResourcePropertiesSetFact getResourcesOnDevice(
			ResourcesReferential resourcesReferential,
			IInputSpecificationElement inputSpecificationElement,
			List<Object> facts) throws BirdsException, PersistenceException {
		// Opened before the inherited selection runs the rules, and closed afterwards on the
		// normal return path.
		this.openDatabaseConnection();
		ResourcePropertiesSetFact resourcePropertiesSet = super
				.getResourcesOnDevice(
						resourcesReferential, inputSpecificationElement, facts);
		this.closeDatabaseConnection();
		return resourcePropertiesSet;

	}

	@Override
	public void appendResource(Resource outputResource,
			ResourcesReferential resourcesReferential) throws BirdsException {
		throw new BirdsException(
				"appendResource method not implemented for "
						+ DatabaseDevice.class.getName());
	}

	/** Set the database properties */
	public void setDbProperties(DatabaseProperties properties) {
		// Copies the given values into the proxy's properties first, then reads them back into
		// dbProperties, so both hold the same content; openConnection rereads the proxy anyway.
		this.getReferentialDeviceProxy().getReferentialDeviceProperties()
				.setProperties(properties.getProperties());
		this.dbProperties.setProperties(this.getReferentialDeviceProxy()
				.getReferentialDeviceProperties().getProperties());
	}

	/** Open connection to database */
	public void openDatabaseConnection() throws PersistenceException {
		try {
			// An open connection is reused. A null field (first use or after deserialization) or a
			// closed connection leads to a fresh open.
			if (this.connection == null || this.connection.isClosed()) {
				openConnection();
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/** Open connection to database */
	private void openConnection() throws PersistenceException {
		try {
			// The settings are reread from the proxy on every open, so values set through
			// setDbProperties take effect on the next connection.
			this.dbProperties.setProperties(this.getReferentialDeviceProxy()
					.getReferentialDeviceProperties().getProperties());
			// The driver class named in the properties is loaded and instantiated by reflection.
			// It is registered with DriverManager only when no driver of that class is registered
			// yet, so repeated opens do not pile up registrations.
			Driver driver = (Driver) Class.forName(dbProperties.getDriver())
					.newInstance();
			if (!isDriverRegistered(driver)) {
				DriverManager.registerDriver(driver);
			}
			this.connection = DriverManager.getConnection(
					dbProperties.getUrl(),
					dbProperties.getLogin(),
					dbProperties.getPasswd());
			// With auto-commit on, each statement commits by itself; closeDatabaseConnection
			// commits only if something has turned auto-commit off.
			this.connection.setAutoCommit(true);
		} catch (InstantiationException e) {
			throw new PersistenceException(e);
		} catch (IllegalAccessException e) {
			throw new PersistenceException(e);
		} catch (ClassNotFoundException e) {
			throw new PersistenceException(e);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/** True when a driver of the same class is already registered */
	private static boolean isDriverRegistered(Driver driver) {
		// Compares by class rather than by instance, because each open builds a new driver object
		// that would never equal one already registered.
		Enumeration<Driver> drivers = DriverManager.getDrivers();
		while (drivers.hasMoreElements()) {
			if (drivers.nextElement().getClass().equals(driver.getClass())) {
				return true;
			}
		}
		return false;
	}

	/** Close connection to database */
	public void closeDatabaseConnection() throws PersistenceException {
		try {
			// A second close of an already closed connection only logs a warning and does not
			// fail.
			if (!this.connection.isClosed()) {
				if (!this.connection.getAutoCommit()) {
					this.connection.commit();
				}
				this.connection.close();
			} else {
				log.warn("Connection already closed");
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/** Execute update command to database */
	public void executeUpdate(String sql) throws BirdsException,
			PersistenceException {
		this.openDatabaseConnection();
		try {
			Statement st = connection.createStatement();
			// execute returns true only when the statement produced a result set; an update is
			// expected to produce none, so true is reported as an error. The finally block closes
			// the connection in both cases.
			boolean result = st.execute(sql);
			if (result) {
				throw new BirdsException(
						"Error ExecuteUpdateStoredProcedure return resultSet");
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		} finally {
			this.closeDatabaseConnection();
		}
	}

	/** Execute update command to database and return the generated key */
	public long executeUpdateWithGeneratedKey(String sql)
			throws PersistenceException {
		this.openDatabaseConnection();
		try {
			Statement st = connection.createStatement();
			// The driver is asked to report generated keys. The first column of the first key row
			// is returned, for example the new id of an inserted row, and a statement that
			// generated no key raises an error.
			st.execute(sql, Statement.RETURN_GENERATED_KEYS);
			ResultSet rs = st.getGeneratedKeys();
			if (rs != null && rs.next()) {
				return rs.getLong(1);
			} else {
				throw new PersistenceException(
						"Error ExecuteUpdate no generated key");
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		} finally {
			this.closeDatabaseConnection();
		}
	}

	/**
	 * Opens its own connection and closes it before returning, so callers receive a detached copy
	 * of the rows, or null when the statement gave no result set.
	 */
	public ResultSet executeQuery(String sql) throws PersistenceException {
		this.openDatabaseConnection();
		ResultSet rs = null;
		Statement st = null;
		try {
			st = connection.createStatement();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
		try {
			if (st != null) {
				st.executeQuery(sql);
				ResultSet liveRs = st.getResultSet();
				if (liveRs != null) {
					// The live result set is copied into a CachedRowSet because it becomes
					// unreadable once the finally block closes the connection; the cached copy
					// stays readable afterwards.
					CachedRowSet cachedRs = RowSetProvider.newFactory()
							.createCachedRowSet();
					cachedRs.populate(liveRs);
					rs = cachedRs;
				}
			}
		} catch (SQLException e) {
			return rs;
		} finally {
			this.closeDatabaseConnection();
		}
		return rs;
	}

	/**
	 * Requires the caller to have opened the connection already and to close it later. The
	 * returned result set is live and can be read only while that connection stays open.
	 */
	private ResultSet executeQueryWithoutConnection(String sql)
			throws PersistenceException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = connection.createStatement();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
		try {
			if (st != null) {
				st.executeQuery(sql);
				rs = st.getResultSet();
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
		return rs;
	}

	/**
	 * Builds one ResourceProperties per row, with every column stored under its label. For
	 * example, a row with NAME='a' and SIZE NULL gives {NAME=a, SIZE=null}, where null is the
	 * four-letter string. A null result set gives an empty set.
	 */
	public Set<ResourceProperties> getPropertiesFromResultSet(ResultSet rs)
			throws PersistenceException {
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		try {
			if (rs != null) {
				while (rs.next()) {
					ResourceProperties properties = new ResourceProperties();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						String label = rs.getMetaData().getColumnLabel(i);
						String value = rs.getString(label);
						if (value == null) {
							value = "null";
						}
						properties.setProperty(label, value);
					}
					resourcePropertiesSet.add(properties);
				}
			}
			return resourcePropertiesSet;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public Set<ResourceProperties> getPropertiesExecuteQuery(String sql)
			throws PersistenceException {
		this.openDatabaseConnection();
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		// Rows are converted while the connection is still open; the close below must come after
		// the conversion, because the result set is live.
		ResultSet rs = executeQueryWithoutConnection(sql);
		if (rs != null) {
			resourcePropertiesSet = getPropertiesFromResultSet(rs);
		}
		this.closeDatabaseConnection();
		return resourcePropertiesSet;
	}

	public ResourceProperties getPropertiesExecuteSingleQuery(String sql)
			throws PersistenceException, BirdsException {
		Set<ResourceProperties> resourcePropertiesSet = this
				.getPropertiesExecuteQuery(sql);
		// Exactly one row is required: both zero rows and several rows raise a BirdsException that
		// names the SQL.
		if (resourcePropertiesSet.size() == 1) {
			return resourcePropertiesSet.iterator().next();
		} else {
			throw new BirdsException("No single result for " + sql);
		}
	}

	/**
	 * Same open, read and close sequence as the single-argument version, but keeps only the
	 * columns named in keys.
	 */
	public Set<ResourceProperties> getPropertiesExecuteQuery(String sql,
			List<String> keys) throws PersistenceException {
		this.openDatabaseConnection();
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		ResultSet rs = executeQueryWithoutConnection(sql);
		if (rs != null) {
			resourcePropertiesSet = getPropertiesFromResultSet(rs, keys);
		}
		this.closeDatabaseConnection();
		return resourcePropertiesSet;
	}

	/**
	 * Same sequence again, but keeps only the columns that are keys of the map and stores each one
	 * under its mapped name.
	 */
	public Set<ResourceProperties> getPropertiesExecuteQuery(String sql,
			Map<String, String> keys) throws PersistenceException {
		this.openDatabaseConnection();
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		ResultSet rs = executeQueryWithoutConnection(sql);
		if (rs != null) {
			resourcePropertiesSet = getPropertiesFromResultSet(rs, keys);
		}
		this.closeDatabaseConnection();
		return resourcePropertiesSet;
	}

	/**
	 * Example: keys {ID=resourceId} turns a column ID with value 7 into resourceId=7, and other
	 * columns are dropped. A row with no matching column still adds an empty ResourceProperties.
	 */
	public Set<ResourceProperties> getPropertiesFromResultSet(ResultSet rs,
			Map<String, String> keys) throws PersistenceException {
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		try {
			while (rs.next()) {
				ResourceProperties properties = new ResourceProperties();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					String label = rs.getMetaData().getColumnLabel(i);
					if (keys.containsKey(label)) {
						String value = rs.getString(label);
						if (value == null) {
							value = "null";
						}
						properties.setProperty(keys.get(label), value);
					}
				}
				resourcePropertiesSet.add(properties);
			}
			return resourcePropertiesSet;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Like the map variant, but each column keeps its label as the key, and the label must equal a
	 * list entry exactly.
	 */
	public Set<ResourceProperties> getPropertiesFromResultSet(ResultSet rs,
			List<String> keys) throws PersistenceException {
		Set<ResourceProperties> resourcePropertiesSet = new HashSet<ResourceProperties>();
		try {
			while (rs.next()) {
				ResourceProperties properties = new ResourceProperties();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					String label = rs.getMetaData().getColumnLabel(i);
					if (keys.contains(label)) {
						String value = rs.getString(label);
						if (value == null) {
							value = "null";
						}
						properties.setProperty(label, value);
					}
				}
				resourcePropertiesSet.add(properties);
			}
			return resourcePropertiesSet;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Because every public call closes the connection, this may return null or a closed connection
	 * between operations.
	 */
	protected Connection getConnection() {
		return connection;
	}

	protected void setConnection(Connection connection) {
		this.connection = connection;
	}

	public DatabaseProperties getDbProperties() {
		return dbProperties;
	}

}
