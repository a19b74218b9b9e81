/*
 * JPA entity for the GC_Region table in the pkgdb_dev catalog, with a database-generated integer
 * key and seven nullable columns. The mapping annotations sit on the getters, so the provider
 * reads and writes state through these accessors rather than the fields.
 */
package fr.pelnenia.ig.database.pkgdb;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GC_Region", catalog = "pkgdb_dev")
public class GcRegion implements Serializable {

	/**
	 * Stays null on a new instance until the database assigns it on insert. The constructor below
	 * does not set it.
	 */
	private Integer gcrId;
	/**
	 * Every column uses a boxed Integer so that a SQL NULL can be held. Unboxing any of these to
	 * int without a null check throws NullPointerException.
	 */
	private Integer SId;
	private String gcrLabel;
	private Integer gcrBegin;
	private Integer gcrEnd;
	private Integer gcrNbGenes;
	private Integer gcrWsize;
	private Integer gcrWstep;

	public GcRegion() {
	}

	public GcRegion(Integer SId, String gcrLabel, Integer gcrBegin,
			Integer gcrEnd, Integer gcrNbGenes, Integer gcrWsize,
			Integer gcrWstep) {
		this.SId = SId;
		this.gcrLabel = gcrLabel;
		this.gcrBegin = gcrBegin;
		this.gcrEnd = gcrEnd;
		this.gcrNbGenes = gcrNbGenes;
		this.gcrWsize = gcrWsize;
		this.gcrWstep = gcrWstep;
	}

	/**
	 * IDENTITY takes the value from the table's auto-increment column, so it is only known after
	 * the insert has run.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "GCR_id", unique = true, nullable = false)
	public Integer getGcrId() {
		return this.gcrId;
	}

	public void setGcrId(Integer gcrId) {
		this.gcrId = gcrId;
	}

	@Column(name = "S_id")
	public Integer getSId() {
		return this.SId;
	}

	public void setSId(Integer SId) {
		this.SId = SId;
	}

	/**
	 * The column holds at most 22 characters. This class does not check the length itself.
	 */
	@Column(name = "GCR_label", length = 22)
	public String getGcrLabel() {
		return this.gcrLabel;
	}

	public void setGcrLabel(String gcrLabel) {
		this.gcrLabel = gcrLabel;
	}

	@Column(name = "GCR_begin")
	public Integer getGcrBegin() {
		return this.gcrBegin;
	}

	public void setGcrBegin(Integer gcrBegin) {
		this.gcrBegin = gcrBegin;
	}

	@Column(name = "GCR_end")
	public Integer getGcrEnd() {
		return this.gcrEnd;
	}

	public void setGcrEnd(Integer gcrEnd) {
		this.gcrEnd = gcrEnd;
	}

	@Column(name = "GCR_nb_genes")
	public Integer getGcrNbGenes() {
		return this.gcrNbGenes;
	}

	public void setGcrNbGenes(Integer gcrNbGenes) {
		this.gcrNbGenes = gcrNbGenes;
	}

	@Column(name = "GCR_wsize")
	public Integer getGcrWsize() {
		return this.gcrWsize;
	}

	public void setGcrWsize(Integer gcrWsize) {
		this.gcrWsize = gcrWsize;
	}

	@Column(name = "GCR_wstep")
	public Integer getGcrWstep() {
		return this.gcrWstep;
	}

	public void setGcrWstep(Integer gcrWstep) {
		this.gcrWstep = gcrWstep;
	}

}
