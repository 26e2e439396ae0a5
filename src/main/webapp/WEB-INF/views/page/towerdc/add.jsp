<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Add a tower to delivery centre</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Add a tower to delivery centre</h2>
	<p><a href="${ctx}/DeliveryCenter/index">Tower to delivery centre</a></p>
	<h3>Add</h3>
	<form action="${ctx}/DeliveryCenter/add" onsubmit="return add(this)">
		Tower <select name="towerdc_tower"><c:forEach items="${towerList}" var="item"><option>${item}</option></c:forEach></select>
		Delivery centre <input name="towerdc_delivery">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
