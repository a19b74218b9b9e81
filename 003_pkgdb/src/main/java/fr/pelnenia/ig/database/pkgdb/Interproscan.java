/*
 * Maps one row of the Interproscan table as a JPA entity whose columns are bound through
 * annotations on the getters, so the provider reads and writes state through the accessors. The
 * key interproscanId is generated by the database. goId and ipDate are the only other columns
 * declared non-null; the remaining values are boxed numbers or strings and may be left null.
 * Instances are stored and looked up through InterproscanHome.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "Interproscan", catalog = "pkgdb_dev")
public class Interproscan implements java.io.Serializable {

	/**
	 * Null until the entity is persisted. Neither constructor sets it because the IDENTITY
	 * strategy lets the database assign the value on insert.
	 */
	private Integer interproscanId;
	/**
	 * Primitive, so it defaults to 0 if never set and can never hold a null GO_id.
	 */
	private int goId;
	private String ipId;
	private Integer anId;
	private Integer SId;
	private String ipMethod;
	private String ipMethodId;
	private String ipMethodDesc;
	private Integer ipBegin;
	private Integer ipEnd;
	private Float ipLrap;
	private Double ipEval;
	private String ipDesc;
	private String ipGo;
	private Date ipDate;

	public Interproscan() {
	}

	/**
	 * Fills only goId and ipDate, the two fields besides the generated key whose columns are
	 * declared non-null.
	 */
	public Interproscan(int goId, Date ipDate) {
		this.goId = goId;
		this.ipDate = ipDate;
	}

	/**
	 * Takes every column except the generated key, so an object built here is complete for an
	 * insert through persist.
	 */
	public Interproscan(int goId, String ipId, Integer anId, Integer SId,
			String ipMethod, String ipMethodId, String ipMethodDesc,
			Integer ipBegin, Integer ipEnd, Float ipLrap, Double ipEval, String ipDesc,
			String ipGo, Date ipDate) {
		this.goId = goId;
		this.ipId = ipId;
		this.anId = anId;
		this.SId = SId;
		this.ipMethod = ipMethod;
		this.ipMethodId = ipMethodId;
		this.ipMethodDesc = ipMethodDesc;
		this.ipBegin = ipBegin;
		this.ipEnd = ipEnd;
		this.ipLrap = ipLrap;
		this.ipEval = ipEval;
		this.ipDesc = ipDesc;
		this.ipGo = ipGo;
		this.ipDate = ipDate;
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "Interproscan_id", unique = true, nullable = false)
	public Integer getInterproscanId() {
		return this.interproscanId;
	}

	public void setInterproscanId(Integer interproscanId) {
		this.interproscanId = interproscanId;
	}

	@Column(name = "GO_id", nullable = false)
	public int getGoId() {
		return this.goId;
	}

	public void setGoId(int goId) {
		this.goId = goId;
	}

	@Column(name = "IP_id", length = 10)
	public String getIpId() {
		return this.ipId;
	}

	public void setIpId(String ipId) {
		this.ipId = ipId;
	}

	@Column(name = "AN_id")
	public Integer getAnId() {
		return this.anId;
	}

	public void setAnId(Integer anId) {
		this.anId = anId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	@Column(name = "IP_method", length = 12)
	public String getIpMethod() {
		return this.ipMethod;
	}

	public void setIpMethod(String ipMethod) {
		this.ipMethod = ipMethod;
	}

	@Column(name = "IP_method_id", length = 30)
	public String getIpMethodId() {
		return this.ipMethodId;
	}

	public void setIpMethodId(String ipMethodId) {
		this.ipMethodId = ipMethodId;
	}

	@Column(name = "IP_method_desc")
	public String getIpMethodDesc() {
		return this.ipMethodDesc;
	}

	public void setIpMethodDesc(String ipMethodDesc) {
		this.ipMethodDesc = ipMethodDesc;
	}

	@Column(name = "IP_begin")
	public Integer getIpBegin() {
		return this.ipBegin;
	}

	public void setIpBegin(Integer ipBegin) {
		this.ipBegin = ipBegin;
	}

	@Column(name = "IP_end")
	public Integer getIpEnd() {
		return this.ipEnd;
	}

	public void setIpEnd(Integer ipEnd) {
		this.ipEnd = ipEnd;
	}

	@Column(name = "IP_lrap", precision = 12, scale = 0)
	public Float getIpLrap() {
		return this.ipLrap;
	}

	public void setIpLrap(Float ipLrap) {
		this.ipLrap = ipLrap;
	}

	@Column(name = "IP_eval", precision = 22, scale = 0)
	public Double getIpEval() {
		return this.ipEval;
	}

	public void setIpEval(Double ipEval) {
		this.ipEval = ipEval;
	}

	@Column(name = "IP_desc")
	public String getIpDesc() {
		return this.ipDesc;
	}

	public void setIpDesc(String ipDesc) {
		this.ipDesc = ipDesc;
	}

	@Column(name = "IP_GO", length = 65535)
	public String getIpGo() {
		return this.ipGo;
	}

	public void setIpGo(String ipGo) {
		this.ipGo = ipGo;
	}

	/**
	 * Stored as a full timestamp, so both the date and the time of day are kept; length 19 matches
	 * the text form yyyy-MM-dd HH:mm:ss.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "IP_date", nullable = false, length = 19)
	public Date getIpDate() {
		return this.ipDate;
	}

	public void setIpDate(Date ipDate) {
		this.ipDate = ipDate;
	}

}
