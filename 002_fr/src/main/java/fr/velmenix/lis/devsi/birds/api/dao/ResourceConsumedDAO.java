/*
 * Inserts and deletes birds_resourceConsumed rows in batches of at most 10000 through a
 * JdbcTemplate built on the injected DataSource. Both methods lock the DAO instance, so calls on
 * one instance run one at a time.
 */
package fr.velmenix.lis.devsi.birds.api.dao;

import fr.velmenix.lis.devsi.birds.api.entity.ResourceConsumed;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;
import org.springframework.stereotype.Repository;

@Repository
public class ResourceConsumedDAO {

    private JdbcTemplate jdbcTemplate;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    /**
     * Writes the id, treatment specification id, MD5 value and properties value of each object in
     * list order; for example, 12000 objects go as batches of 10000 and 2000.
     */
    public synchronized void insertResourceConsumeds(List<ResourceConsumed> resourceConsumeds) {
        jdbcTemplate.batchUpdate("insert into birds_resourceConsumed (resourceconsumed_id, idTreatmentSpecification, md5PropertiesValue, propertiesValue) values(?, ?, ?, ?)",
                resourceConsumeds, 10000, new ParameterizedPreparedStatementSetter<ResourceConsumed>() {

                    @Override
                    public void setValues(PreparedStatement ps, ResourceConsumed argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                        ps.setLong(2, argument.getIdTreatmentSpecification());
                        ps.setString(3, argument.getMd5PropertiesValue());
                        ps.setString(4, argument.getPropertiesValue());
                    }
                });
    }

    /**
     * Matches rows only by resourceconsumed_id; an id with no row removes nothing, and the other
     * fields are ignored.
     */
    public synchronized void deleteResourceConsumeds(List<ResourceConsumed> resourceConsumeds) {
        jdbcTemplate.batchUpdate("delete from birds_resourceConsumed where resourceconsumed_id=?",
                resourceConsumeds, 10000, new ParameterizedPreparedStatementSetter<ResourceConsumed>() {

                    @Override
                    public void setValues(PreparedStatement ps, ResourceConsumed argument) throws SQLException {
                        ps.setLong(1, argument.getId());
                    }
                });
    }
}
